package com.veldavo.activity.ui.adapter;

public class LeftItemAdapter {
}
