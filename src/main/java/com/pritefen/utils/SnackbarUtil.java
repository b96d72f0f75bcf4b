/*
 * Declares an empty class with no fields or methods.
 */
package com.pritefen.utils;

public class SnackbarUtil {

}
