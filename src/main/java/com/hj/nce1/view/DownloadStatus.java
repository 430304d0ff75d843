/*
 * Four status values, covering readiness, importing and downloading.
 */
package com.hj.nce1.view;

public enum DownloadStatus {
    ready,
    unready,
    importing,
    downloading
}
