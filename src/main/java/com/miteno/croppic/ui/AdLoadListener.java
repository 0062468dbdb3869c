package com.miteno.croppic.ui;

import z2.c_2;
import z2.i_2;

/**
 * Load listener whose error callback does nothing, so failed loads leave no trace.
 */
public final class AdLoadListener extends c_2 {
    @Override
    public final void b(i_2 error) {
    }
}
