/*
 * Stand-in for the material library's bottom app bar; only its Behavior type is named.
 */
package com.google.android.material.bottomappbar;

/**
 * Not a view here; material's BottomAppBar extends Toolbar.
 */
public class BottomAppBar {

    public static class Behavior {
    }
}
