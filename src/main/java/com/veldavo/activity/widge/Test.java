/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.veldavo.activity.widge;

public class Test {
}
