package com.veldavo.activity.ui.adapter;

/**
 * Named only as the type of MainInfoFragment's unused pager adapter field.
 */
public class FixedPagerAdapter {
}
