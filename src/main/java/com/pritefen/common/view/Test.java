/*
 * Declares an empty public class with no members.
 */
package com.pritefen.common.view;

public class Test {
}
