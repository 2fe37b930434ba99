package com.veldavo.activity.test;

/**
 * A user answer of GitHubApi.
 */
public class User {
}
