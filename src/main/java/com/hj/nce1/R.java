package com.hj.nce1;

public final class R {
}
