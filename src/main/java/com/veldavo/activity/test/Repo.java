package com.veldavo.activity.test;

/**
 * A repository answer of GitHubApi.
 */
public class Repo {
}
