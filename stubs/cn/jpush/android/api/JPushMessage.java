// Stand-in for JPush SDK cn.jpush.android.api.JPushMessage: result of a tag/alias/mobile-number
// operation. The app only hands it on and logs it; it asks for no such operation.
package cn.jpush.android.api;

public class JPushMessage {
}
