package com.talletra.release;

public final class R {
    private R() {
    }
}
