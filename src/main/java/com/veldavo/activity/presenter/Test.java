/*
 * Declares an empty public class in the presenter package, with no members or behavior.
 */
package com.veldavo.activity.presenter;

public class Test {
}
