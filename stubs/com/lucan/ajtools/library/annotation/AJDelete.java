// Stand-in for the AJDelete annotation of the ajtools build tool (com.lucan), which no registry
// serves. It only marks classes and methods; nothing here acts on it.
package com.lucan.ajtools.library.annotation;

public @interface AJDelete {

    /**
     * 0 when none is given; TorchAd gives Indate.INNER.
     */
    int indate() default 0;
}
