/*
 * Kinds of event a download task posts to its handler.
 */
package com.hj.nce1.download;

enum DownloadState {
	makeSure, connectFailed, ing;
}
