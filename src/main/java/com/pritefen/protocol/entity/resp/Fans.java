/*
 * Declares no fields or methods, so it adds nothing beyond Object.
 */
package com.pritefen.protocol.entity.resp;

public class Fans {
}
