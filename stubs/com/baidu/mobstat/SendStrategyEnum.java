/* Stand-in for the Baidu analytics SDK (see StatService). */
package com.baidu.mobstat;

public enum SendStrategyEnum {
    APP_START
}
