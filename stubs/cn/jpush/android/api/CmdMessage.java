// Stand-in for JPush SDK cn.jpush.android.api.CmdMessage: result of an SDK command. The app only
// logs it, and nothing on this machine issues commands.
package cn.jpush.android.api;

public class CmdMessage {
}
