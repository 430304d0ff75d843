/*
 * Maps DownloadStatus ordinals to switch case numbers 1 to 3. Importing gets no entry, so its slot
 * keeps the array default 0. Each assignment is guarded separately, so one missing constant leaves
 * only its own slot at 0.
 */
package com.hj.nce1.view;

final class DownloadStatusSwitchMap {
    static final int[] cases = new int[DownloadStatus.values().length];

    static {
        try {
            cases[DownloadStatus.ready.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            cases[DownloadStatus.unready.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            cases[DownloadStatus.downloading.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
