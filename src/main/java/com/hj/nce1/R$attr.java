/*
 * Declares no attribute identifiers, so no code can read an R$attr constant.
 */
package com.hj.nce1;

public final class R$attr {
}
