/*
 * Reads an encrypted timed-lyric stream: each line is decrypted, lines are parsed until one ends
 * with an asterisk, and every leading [mm:ss.xx] tag on a line becomes a Subtitle with that time
 * and the text after the tags. The result is a Vector sorted by time, so a line with two tags
 * yields two entries at different positions.
 */
package com.hj.nce1.core;

import com.hj.nce1.lesson.Subtitle;

import java.io.BufferedReader;
import java.util.Collections;
import java.util.Vector;

public final class LyricParser {
	public Vector lines;

	// Parses a "mm:ss.xx" tag into milliseconds, -1 if it is not valid
	private static long parseTime(String tag) {
		int hundredths = 0;
		long millis = -1L;
		try {
			String [] timeParts = tag.split(":");
			int minutes = Integer.parseInt(timeParts[0]);
			String [] secondParts = timeParts[1].split("\\.");
			int seconds = Integer.parseInt(secondParts[0]);
			if (secondParts.length > 1)
				hundredths = Integer.parseInt(secondParts[1]);
			// Example: 01:02.50 gives 60000 + 2000 + 500 = 62500 ms.
			millis = minutes * 60 * 1000 + seconds * 1000 + hundredths * 10;

		} catch (Exception e) {
		}
		return millis;
	}

	// Parses a line starting with one or more [mm:ss.xx] tags and adds a subtitle for each tag
	private String parseLine(String line) {
		try {
			int open = line.indexOf("[");
			int close = line.indexOf("]");
			// Only lines that start with [ and contain ] are parsed; others add nothing.
			if ((open == 0) && (close != -1)) {
				String[] openParts = line.split("\\Q[\\E");
				String[] closeParts = line.split("\\Q]\\E");
				int openCount = openParts.length;
				int closeCount = closeParts.length;
				Long[] times;
				// Split counts are at least the number of tags, so every tag gets a slot in times.
				if (openCount != 0 || closeCount != 0)
				{ if (openParts.length <= closeParts.length)
					times = new Long[closeParts.length];
				else
					times = new Long[openParts.length];
				}
				else
					times = new Long[1];
				long firstTime = parseTime(line.substring(open + 1, close));
				times[0] = Long.valueOf(firstTime);
				if (times[0].longValue() != -1L) {
					int tagCount = 1;
					String str = line;
					// Each pass drops text through the current ], so after the loop str holds the
					// text after the last tag; one bad tag discards the whole line.
					while ((open == 0) && (close != -1)) {
						str = str.substring(close + 1);
						open = str.indexOf("[");
						close = str.indexOf("]");
						if (close != -1) {
							long time = parseTime(str.substring(open + 1, close));
							times[tagCount] = Long.valueOf(time);
							if (times[tagCount].longValue() == -1L)
								return "";
							tagCount++;
						}
					}
					Subtitle subtitle = new Subtitle();
					// Null slots are the unused end of the array; a new Subtitle is made per time
					// so entries are not shared.
					for (int m = 0; m < times.length; m++) {
						if (times[m] == null)
							continue;
						subtitle.setTime(times[m].intValue());
						subtitle.parseText(str);
						this.lines.add(subtitle);
						subtitle = new Subtitle();
					}
					return str;
				} else {
					return "";
				}
			}
		} catch (Exception e) {
		}
		return "";
	}

	public final void load(BufferedReader reader) {
		try {
			this.lines = new Vector();
			String str;
			while ((str = reader.readLine()) != null) {
				str = DesCipher.decrypt(str, AppState.decryptKey);
				if (str.endsWith("*"))
					break;
				parseLine(str);
			}
			// Tags are added line by line, so only this sort puts repeated lines into playback
			// order.
			Collections.sort(this.lines, new LyricComparator(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
