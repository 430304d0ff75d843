/*
 * Orders Subtitle objects by ascending time for sorting; equal times compare as 0, and the stored
 * parser is not used in the comparison.
 */
package com.hj.nce1.core;

import com.hj.nce1.lesson.Subtitle;

import java.util.Comparator;

final class LyricComparator implements Comparator {
	private LyricParser parser;

	public LyricComparator(LyricParser parser) {
		this.parser = parser;
	}

	public final int compare(Object first, Object second) {
		Subtitle subtitle1 = (Subtitle) first;
		Subtitle subtitle2 = (Subtitle) second;
		if (subtitle1.getTime() < subtitle2.getTime())
			return -1;
		if (subtitle1.getTime() > subtitle2.getTime())
			return 1;
		return 0;
	}
}
