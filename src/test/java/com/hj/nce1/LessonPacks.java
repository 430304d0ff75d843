/*
 * Writes zipped lesson packs in the format the app reads. build lays out a book folder holding an
 * encrypted title list for the whole level, plus a .dat lesson and a short text .mp3 entry for
 * each lesson in the range, and returns the pack file. Each lesson's text comes from lesson, which
 * passes its lines through lines. lines encrypts every line with DesCipher and AppState.decryptKey
 * and ends it with CRLF. Tests also call lines and lesson directly, to rewrite a single lesson
 * file or to feed a parser.
 */
package com.hj.nce1;

import com.hj.nce1.core.AppState;
import com.hj.nce1.core.DesCipher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Builds lesson packs in the packs' file format: every text line DES-encrypted with the app's key. */
public final class LessonPacks {
	/**
	 * Lessons per level, indexed by level minus one; build halves level 1's 144, so an NCE1 list
	 * holds 72 titles.
	 */
	static final int[] LESSONS_PER_LEVEL = { 144, 96, 60, 48 };

	public static String lines(String... lines) {
		StringBuilder text = new StringBuilder();
		for (String line : lines)
			text.append(DesCipher.encrypt(line, AppState.decryptKey)).append("\r\n");
		return text.toString();
	}

	/** A lesson: three timed sentences, the numbered text, notes and, if asked, two questions. */
	public static String lesson(String code, boolean questions) {
		// A line holding only * ends each section: four timed subtitles (the second line carries
		// two tags), then the text, then the notes with [b] and [u] marks.
		String dat = lines("[00:00.00]Good morning, " + code + ".^早上好。",
				"[00:02.50][00:20.00]Where is the red umbrella?^红伞在哪里？",
				"[00:05.00]It is behind the door.^它在门后面。", "*",
				"Good morning. [greeting]", "早上好。", "It is behind the door.", "它在门后面。", "*",
				"[b]umbrella[/b] n. a cover against rain", "[u]behind[/u] prep. at the back of", "*");
		// Questions follow in groups of four lines: @title, options split by |, the one-based
		// correct option (2 is Behind the door), then the explanation.
		if (questions)
			dat += lines("@Where is the umbrella?", "On the table|Behind the door|In the car|Under the bed",
					"2", "The second sentence says it.", "@What colour is the umbrella?",
					"Blue|Green|Red|Black", "3", "It is red.");
		return dat;
	}

	/** The lesson files of the pack, e.g. NCE1001 .. NCE1012 for NCE1_1_24 (NCE1 counts pairs). */
	public static File build(File dir, int level, int first, int last) throws IOException {
		String book = "NCE" + level;
		File pack = new File(dir, book + "_" + first + "_" + last + ".hj");
		dir.mkdirs();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack))) {
			zip.putNextEntry(new ZipEntry(book + "/"));
			StringBuilder titles = new StringBuilder();
			// The title list covers the whole level whatever the range: 144 / 2 = 72 titles for
			// NCE1, and 96, 60 or 48 titles for levels 2 to 4.
			int count = level == 1 ? LESSONS_PER_LEVEL[0] / 2 : LESSONS_PER_LEVEL[level - 1];
			for (int i = 1; i <= count; i++)
				titles.append(lines("Title of lesson " + i));
			put(zip, book + "/" + book + "list.bat", titles.toString());
			// NCE1 file numbers count lesson pairs, so first 1 and last 24 give from (1+1)/2 = 1
			// and to 24/2 = 12.
			int from = level == 1 ? (first + 1) / 2 : first, to = level == 1 ? last / 2 : last;
			for (int n = from; n <= to; n++) {
				String code = book + String.format("%03d", n);
				// Only the last lesson in the range gets no questions, so NCE1012 opens with one
				// tab fewer in the reader.
				put(zip, book + "/" + code + ".dat", lesson(code, n != to));
				put(zip, book + "/" + code + ".mp3", "ID3 audio of " + code);
			}
		}
		return pack;
	}

	/**
	 * Opening the next entry closes the previous one, and closing the stream in build closes the
	 * last one.
	 */
	private static void put(ZipOutputStream zip, String name, String text) throws IOException {
		zip.putNextEntry(new ZipEntry(name));
		zip.write(text.getBytes(StandardCharsets.UTF_8));
	}
}
