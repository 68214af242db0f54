// Stand-in for the ajtools build tool's Indate tags (com.lucan), the values of AJDelete.indate.
package com.lucan.ajtools.library.tag;

public final class Indate {

    public static final int INNER = 1;
}
