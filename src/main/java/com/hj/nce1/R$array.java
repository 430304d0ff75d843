/*
 * Two array identifiers under the prefix 0x7f09: UMageList is 0x7f090000 and UMgenderList is
 * 0x7f090001.
 */
package com.hj.nce1;

public final class R$array {
    public static final int UMageList=0x7f090000;
    public static final int UMgenderList=0x7f090001;
}
