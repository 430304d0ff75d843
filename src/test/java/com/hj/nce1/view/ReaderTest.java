/*
 * Exercises the lesson reader on a 12-lesson NCE1 pack built by LessonPacks. It covers opening
 * lessons from the list, the sentence, bilingual, notes, vocabulary and exercise screens, previous
 * and next with wraparound, playback of a 30-second file, play modes, question pages, the text
 * settings dialog and the Back key path out of the app. lessonList and open set the shared library
 * field and walk the flipper, where child 1 is the lesson list and child 2 the reader. group,
 * title and tabs follow the reader's child indexes, and advance moves the main looper clock so
 * delayed work runs. The last tests call LyricParser, Subtitle and Lesson directly.
 */
package com.hj.nce1.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hj.nce1.AppTestBase;
import com.hj.nce1.Library;
import com.hj.nce1.LessonPacks;
import com.hj.nce1.R;
import com.hj.nce1.core.AppState;
import com.hj.nce1.core.LyricParser;
import com.hj.nce1.lesson.Lesson;
import com.hj.nce1.lesson.Level;
import com.hj.nce1.lesson.Question;
import com.hj.nce1.lesson.Subtitle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.time.Duration;

/** The reader, its audio, exercises and settings, and the Back key. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest extends AppTestBase {
	/**
	 * Set by lessonList, or by start directly, and read by every helper that walks the flipper.
	 */
	private Library library;

	/**
	 * Every media source reports a 30000 ms duration and no preparation delay, which gives the
	 * 00:30 and end-of-lesson timings below.
	 */
	@Before
	public void thirtySecondLessons() {
		// The host's media player plays a file once it is told its length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
	}

	/** Starts the app with the first NCE1 pack imported and opens its lesson list. */
	private ListView lessonList() throws Exception {
		// Level 1 lessons 1 to 24 give files NCE1001 to NCE1012, and tapping the first panel's
		// page opens their list as flipper child 1.
		library = start();
		importPack(library, LessonPacks.build(storage(), 1, 1, 24));
		tap(panel(library, 0, 0), R.id.page);
		return (ListView) library.viewFlipper.getChildAt(1).findViewById(R.id.listview);
	}

	private LessonReaderView open(int row) throws Exception {
		// Row n opens lesson n+1, and idling lets the reader load before it is fetched as flipper
		// child 2.
		lessonList().performItemClick(null, row, 0);
		idle();
		return (LessonReaderView) library.viewFlipper.getChildAt(2);
	}

	private static ViewGroup group(View view, int... path) {
		// Each index picks a child of the view reached so far, so group(reader, 1, 0) is child 0
		// of the reader's child 1; an empty path only casts the view.
		for (int index : path)
			view = ((ViewGroup) view).getChildAt(index);
		return (ViewGroup) view;
	}

	private static TextView title(LessonReaderView reader) {
		return (TextView) group(reader, 0).getChildAt(1);
	}

	private static ViewGroup tabs(LessonReaderView reader) {
		ViewGroup tabBar = group(reader, 1);
		// The tabs are the last child of the reader's second row.
		return (ViewGroup) tabBar.getChildAt(tabBar.getChildCount() - 1);
	}

	private static void advance(long millis) {
		// Moves the main looper's clock forward, running every delayed task that falls due within
		// that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void aLessonShowsItsSentencesNotesVocabularyAndExercises() throws Exception {
		LessonReaderView reader = open(0);
		assertEquals(3, library.viewFlipper.getChildCount());
		assertEquals("Title of lesson 1", title(reader).getText().toString());
		ListView sentences = (ListView) group(reader.workSpace, 0).getChildAt(0);
		// The three subtitle lines give four entries because the second line carries two time
		// tags, and the list shows two more rows besides them.
		assertEquals(4 + 2, sentences.getAdapter().getCount());
		ViewGroup bilingual = group(reader.workSpace, 1, 0);
		// Each subtitle entry gives two views, text then translation, so children 2 and 3 belong
		// to the second entry.
		assertEquals(8, bilingual.getChildCount());
		assertEquals("Where is the red umbrella?", ((TextView) bilingual.getChildAt(2)).getText().toString());
		assertEquals("红伞在哪里？", ((TextView) bilingual.getChildAt(3)).getText().toString());

		Spanned notes = (Spanned) ((TextView) group(reader.workSpace, 2, 0).getChildAt(0)).getText();
		int note = notes.toString().indexOf("[greeting]");
		// The bracketed note gets a colour span that starts at its opening bracket.
		assertEquals(note, notes.getSpanStart(notes.getSpans(note, note + 1, ForegroundColorSpan.class)[0]));
		Spanned vocabulary = (Spanned) ((TextView) group(reader.workSpace, 3, 0).getChildAt(1)).getText();
		// The [b] and [u] marks become bold and underline spans covering the word alone.
		StyleSpan bold = vocabulary.getSpans(0, vocabulary.length(), StyleSpan.class)[0];
		assertEquals("umbrella", vocabulary.subSequence(vocabulary.getSpanStart(bold), vocabulary.getSpanEnd(bold)).toString());
		UnderlineSpan line = vocabulary.getSpans(0, vocabulary.length(), UnderlineSpan.class)[0];
		assertEquals("behind", vocabulary.subSequence(vocabulary.getSpanStart(line), vocabulary.getSpanEnd(line)).toString());
		// A lesson with questions gets five tabs and five screens, the exercises at index 4.
		assertEquals(5, tabs(reader).getChildCount());
		assertEquals(5, reader.workSpace.getChildCount());

		tabs(reader).getChildAt(2).performClick();
		assertEquals(2, reader.workSpace.getCurrentScreen());
		assertEquals(2, reader.currentTab);
		// After the switch, tab 0's text is white.
		assertEquals(Color.WHITE, ((TextView) tabs(reader).getChildAt(0)).getCurrentTextColor());

		// Building the layout and loading the sentences again must give the same six rows, not
		// append to them.
		reader.buildLayout();
		reader.loadSentences();
		sentences = (ListView) group(reader.workSpace, 0).getChildAt(0);
		assertEquals(4 + 2, sentences.getAdapter().getCount());
	}

	@Test
	public void previousAndNextLessonWrapAndReloadTheReader() throws Exception {
		LessonReaderView reader = open(0);
		reader.previousButton.performClick();
		// The reload is delayed, so a second of looper time passes before the checks.
		advance(1000);
		// Previous from the first lesson wraps to offset 11, the last of 12; that lesson has no
		// questions, hence four tabs.
		assertEquals(11, AppState.offset);
		assertEquals("Title of lesson 12", title(reader).getText().toString());
		assertEquals(4, tabs(reader).getChildCount());
		assertEquals(4, reader.workSpace.getChildCount());

		reader.nextButton.performClick();
		advance(1000);
		// Next from the last lesson wraps back to offset 0.
		assertEquals(0, AppState.offset);
		assertEquals("Title of lesson 1", title(reader).getText().toString());
		assertEquals(5, tabs(reader).getChildCount());
		assertEquals(5, reader.workSpace.getChildCount());
	}

	@Test
	public void aNextLessonThatCannotBeReadLeavesTheReaderSilent() throws Exception {
		LessonReaderView reader = open(0);
		// With lesson 2's text deleted, moving on while audio plays must fail to load.
		new File(AppState.resDir, "NCE1/NCE1002.dat").delete();
		reader.playButton.performClick();
		reader.nextButton.performClick();
		advance(1000);
		// The reader is dropped from the flipper, its loading dialog is hidden and its player is
		// null.
		assertEquals(2, library.viewFlipper.getChildCount());
		assertFalse(reader.loadingDialog.isShowing());
		assertEquals(null, reader.audioPlayer.player);
	}

	@Test
	public void anUnreadableLessonGivesItsToast() throws Exception {
		ListView lessons = lessonList();
		new File(AppState.resDir, "NCE1/NCE1002.dat").delete();
		// Row 1 is lesson 2, whose text was deleted.
		lessons.performItemClick(null, 1, 0);
		idle();
		assertEquals("课文加载失败", toast());
		assertEquals(2, library.viewFlipper.getChildCount());
	}

	@Test
	public void menuButtonAndBackLeaveTheReaderThenTheListThenAskToExit() throws Exception {
		LessonReaderView reader = open(0);
		// The header's first child leaves the reader.
		group(reader, 0).getChildAt(0).performClick();
		assertEquals(2, library.viewFlipper.getChildCount());

		((ListView) library.viewFlipper.getChildAt(1).findViewById(R.id.listview)).performItemClick(null, 0, 0);
		idle();
		assertEquals(3, library.viewFlipper.getChildCount());
		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(2, library.viewFlipper.getChildCount());
		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(1, library.viewFlipper.getChildCount());
		// At the main view Back asks for confirmation, and its positive button finishes the
		// activity.
		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		AlertDialog exit = latestDialog();
		assertEquals("确定退出吗？", shadowOf(exit).getMessage().toString());
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(library.isFinishing());
	}

	@Test
	public void listeningPlaysHighlightsSeeksPausesAndShowsTheButtonsAtTheEnd() throws Exception {
		LessonReaderView reader = open(0);
		ViewGroup controls = group(reader, 3, 0);
		reader.playButton.performClick();
		assertTrue(reader.audioPlayer.player.isPlaying());
		// Child 3 shows the 30000 ms duration as 00:30.
		assertEquals("00:30", ((TextView) controls.getChildAt(3)).getText().toString());

		advance(6000);
		// Real time passes as well as looper time, and idling afterwards brings the 6-second
		// position and sentence to the screen.
		Thread.sleep(1300);
		idle();
		assertEquals("00:06", ((TextView) controls.getChildAt(1)).getText().toString());
		// Sentence starts are 0, 2500, 5000 and 20000 ms, so 6000 ms falls in sentence 2, which
		// the list shows at row 3, one row after its index.
		assertEquals(2, reader.currentSentence);
		ListView sentences = (ListView) group(reader.workSpace, 0).getChildAt(0);
		TextView playing = (TextView) sentences.getAdapter().getView(3, null, sentences);
		assertEquals(library.getResources().getColor(R.color.darkblue), playing.getCurrentTextColor());

		// Clicking row 2, which is sentence 1, seeks to its 2500 ms start.
		sentences.getAdapter().getView(2, null, sentences).performClick();
		idle();
		assertEquals(2500, reader.audioPlayer.player.getCurrentPosition());
		SeekBar seekBar = (SeekBar) controls.getChildAt(2);
		SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
		// A user drag to 50 followed by release seeks to 15000 ms, half of 30000.
		drag.onProgressChanged(seekBar, 50, true);
		drag.onStopTrackingTouch(seekBar);
		idle();
		assertEquals(15000, reader.audioPlayer.player.getCurrentPosition());

		// The play button toggles: the first click pauses and the second resumes.
		reader.playButton.performClick();
		assertFalse(reader.isPlaying);
		assertFalse(reader.audioPlayer.player.isPlaying());
		reader.playButton.performClick();
		// From 15000 ms, another 16000 ms passes the end, so the progress row hides and the centre
		// and next buttons show.
		advance(16000);
		assertEquals(View.GONE, reader.progressRow.getVisibility());
		assertEquals(View.VISIBLE, reader.centerButton.getVisibility());
		assertEquals(View.VISIBLE, reader.nextButton.getVisibility());

		// Finishing a drag after the player is released must not throw.
		reader.audioPlayer.release();
		drag.onStopTrackingTouch(seekBar);
	}

	@Test
	public void thePlayerLoadsAgainAndDoesNotStartAFileItCannotPrepare() throws Exception {
		LessonReaderView reader = open(0);
		reader.playButton.performClick();
		// Loading and playing the same file again must leave it playing.
		reader.audioPlayer.load(reader.textbook.getMp3Path());
		reader.audioPlayer.play();
		assertTrue(reader.audioPlayer.player.isPlaying());

		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// Lesson 2's audio is deleted before the reader opens it, so its player is never prepared.
		new File(AppState.resDir, "NCE1/NCE1002.mp3").delete();
		((ListView) library.viewFlipper.getChildAt(1).findViewById(R.id.listview)).performItemClick(null, 1, 0);
		idle();
		reader = (LessonReaderView) library.viewFlipper.getChildAt(2);
		// the host reports an error, as a device does, when an unprepared player is started
		shadowOf(reader.audioPlayer.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		reader.playButton.performClick();
		idle();
		// The failed start leaves the progress row visible rather than switching to the
		// end-of-lesson buttons.
		assertEquals(View.VISIBLE, reader.progressRow.getVisibility());
	}

	@Test
	public void theOtherPlayModesGoToTheNextLessonOrRepeat() throws Exception {
		library = start();
		// Play mode 1 is saved before the reader opens, so the reader starts with that mode.
		library.getSharedPreferences("Settings", 0).edit().putInt("playMode", 1).commit();
		importPack(library, LessonPacks.build(storage(), 1, 1, 24));
		tap(panel(library, 0, 0), R.id.page);
		((ListView) library.viewFlipper.getChildAt(1).findViewById(R.id.listview)).performItemClick(null, 0, 0);
		idle();
		LessonReaderView reader = (LessonReaderView) library.viewFlipper.getChildAt(2);
		reader.playButton.performClick();
		// 31000 ms passes the 30000 ms end, and the extra second lets the reload into the next
		// lesson run.
		advance(31000);
		advance(1000);
		assertEquals("Title of lesson 2", title(reader).getText().toString());

		library.getSharedPreferences("Settings", 0).edit().putInt("playMode", 2).commit();
		// After the reader rereads its settings with mode 2, playback must loop back to the start.
		reader.refreshSettings();
		assertTrue(reader.isPlaying);
		// Advances to 200 ms past the 30000 ms end, counting from wherever playback is now.
		advance(30200 - reader.audioPlayer.player.getCurrentPosition());
		assertTrue(reader.audioPlayer.player.isPlaying());
		assertTrue(reader.audioPlayer.player.getCurrentPosition() < 1000);
	}

	@Test
	public void exercisesMarkTheChosenAndTheCorrectOptionOnce() throws Exception {
		LessonReaderView reader = open(0);
		tabs(reader).getChildAt(4).performClick();
		assertEquals(4, reader.workSpace.getCurrentScreen());
		View page = reader.pageFlipper.getChildAt(0);
		int[] options = { R.id.questionOptA, R.id.questionOptB, R.id.questionOptC, R.id.questionOptD };
		int[] hits = { R.id.questionHitA, R.id.questionHitB, R.id.questionHitC, R.id.questionHitD };
		int[] layouts = { R.id.questionLayoutA, R.id.questionLayoutB, R.id.questionLayoutC, R.id.questionLayoutD };
		int correct = 0;
		// Options land in random slots, so the correct slot is found by its text.
		while (!((TextView) page.findViewById(options[correct])).getText().toString().equals("Behind the door"))
			correct++;
		// The wrong pick is the slot after the correct one, wrapping from 3 to 0.
		int wrong = (correct + 1) % 4;

		page.findViewById(layouts[wrong]).performClick();
		page.findViewById(layouts[correct]).performClick();
		// Only the wrong pick and the correct option show marks, the other two stay invisible, and
		// the explanation text shows.
		for (int i = 0; i < 4; i++)
			assertEquals(i == correct || i == wrong ? View.VISIBLE : View.INVISIBLE,
					page.findViewById(hits[i]).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.questionText).getVisibility());

		// Next moves to question 1 on page child 1, whose prev button goes back to question 0.
		page.findViewById(R.id.nextQuestion).performClick();
		assertEquals(1, reader.questionIndex);
		reader.pageFlipper.getChildAt(1).findViewById(R.id.prevQuestion).performClick();
		assertEquals(0, reader.questionIndex);
	}

	@Test
	public void aShortQuestionTitleShowsAsItIs() throws Exception {
		ListView lessons = lessonList();
		// Lesson 1 is rewritten with a single question whose title is one word.
		java.nio.file.Files.writeString(new File(AppState.resDir, "NCE1/NCE1001.dat").toPath(),
				LessonPacks.lesson("NCE1001", false) + LessonPacks.lines("@Where", "Here|There|Near|Far", "1", "It is here."));
		lessons.performItemClick(null, 0, 0);
		idle();
		LessonReaderView reader = (LessonReaderView) library.viewFlipper.getChildAt(2);
		View page = reader.pageFlipper.getChildAt(0);
		// The title gets its number prefix, 1., and is otherwise unchanged.
		assertEquals("1.Where", ((TextView) page.findViewById(R.id.questionTitle)).getText().toString());
	}

	@Test
	public void settingsAreSavedRestyleTheReaderAndShowAgain() throws Exception {
		LessonReaderView reader = open(0);
		View settingsButton = group(reader, 0).getChildAt(2);
		settingsButton.performClick();
		TextSettingsDialog settings = reader.settings;
		assertTrue(settings.dialog.isShowing());
		View content = settings.dialog.findViewById(R.id.radio0).getRootView();
		content.findViewById(R.id.radio2).performClick();
		content.findViewById(R.id.radio5_text).performClick();
		content.findViewById(R.id.radio7).performClick();
		((SeekBar) content.findViewById(R.id.textsize_seekbar)).setProgress(80);
		((SeekBar) content.findViewById(R.id.linespacing_seekbar)).setProgress(120);
		// Confirming saves the three radio picks and both bar positions together and closes the
		// dialog.
		content.findViewById(R.id.setting_sure).performClick();

		assertFalse(settings.dialog.isShowing());
		android.content.SharedPreferences saved = library.getSharedPreferences("Settings", 0);
		// The saved values are font 2, align 2, play mode 1, text size 18 from bar 80 and line
		// spacing 12 from bar 120.
		assertEquals(2, saved.getInt("font", -1));
		assertEquals(2, saved.getInt("align", -1));
		assertEquals(1, saved.getInt("playMode", -1));
		assertEquals(18, saved.getInt("textSize", -1));
		assertEquals(12, saved.getInt("lineSpacing", -1));
		TextView sentence = (TextView) group(reader.workSpace, 1, 0).getChildAt(0);
		assertEquals(18f, sentence.getTextSize(), 0.01);
		// Font 2 is the monospace typeface.
		assertEquals(Typeface.MONOSPACE, sentence.getTypeface());
		// A new dialog reads the saved values back.
		TextSettingsDialog reread = new TextSettingsDialog(library, reader);
		assertEquals(18, reread.getTextSize());
		assertEquals(1, reread.getPlayMode());

		settingsButton.performClick();
		// Reopening shows the saved bar position again.
		assertEquals(80, ((SeekBar) content.findViewById(R.id.textsize_seekbar)).getProgress());
		// Default resets the dialog's mode to 0, but cancel discards that, so the saved mode stays
		// 1.
		content.findViewById(R.id.setting_default).performClick();
		assertEquals(0, settings.getPlayMode());
		content.findViewById(R.id.setting_cancel).performClick();
		assertFalse(settings.dialog.isShowing());
		assertEquals(1, saved.getInt("playMode", -1));
		settingsButton.performClick();
		// Back also dismisses the dialog.
		settings.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(settings.dialog.isShowing());
	}

	private static BufferedReader encrypted(String... lines) {
		// Feeds the parser the same encrypted line format that pack files use.
		return new BufferedReader(new StringReader(LessonPacks.lines(lines)));
	}

	@Test
	public void lyricLinesTakeEveryTagDropBadTagsAndStopAtTheStar() {
		LyricParser parser = new LyricParser();
		// A bad tag drops its whole line, even when a good tag sits beside it; untagged lines are
		// skipped, and * ends the input.
		parser.load(encrypted("[00:05.00]Second^第二", "[00:01.00][00:09.50]Twice^两次", "[00:xx]Bad^坏",
				"[00:03.00][0x]Half bad^坏", "no tag", "*", "[00:07.00]After the end^后"));
		// Each time tag makes its own entry, sorted by time, and [00:09.50] reads as 9500 ms.
		assertEquals(3, parser.lines.size());
		int[] times = { 1000, 5000, 9500 };
		String[] texts = { "Twice", "Second", "Twice" };
		for (int i = 0; i < 3; i++) {
			assertEquals(times[i], ((Subtitle) parser.lines.get(i)).getTime());
			assertEquals(texts[i], ((Subtitle) parser.lines.get(i)).getText());
		}
	}

	@Test
	public void subtitlesSplitAtTheCaretOrAtTheFirstChineseCharacter() {
		Subtitle subtitle = new Subtitle();
		// A caret splits text from translation; without one the split falls at the first Chinese
		// character, and with neither the translation is empty.
		subtitle.parseText("Thank you.^谢谢。");
		assertEquals("Thank you.", subtitle.getText());
		assertEquals("谢谢。", subtitle.getTranslation());
		subtitle = new Subtitle();
		subtitle.parseText("Excuse me!对不起！");
		assertEquals("Excuse me!", subtitle.getText());
		assertEquals("对不起！", subtitle.getTranslation());
		subtitle = new Subtitle();
		subtitle.parseText("Only English.");
		assertEquals("Only English.", subtitle.getText());
		assertEquals("", subtitle.getTranslation());
	}

	@Test
	public void questionsKeepTheAnswerUnderItsRandomSlot() throws Exception {
		File dir = new File(storage(), "lessons/NCE1");
		dir.mkdirs();
		java.nio.file.Files.writeString(new File(dir, "NCE1001.dat").toPath(), LessonPacks.lesson("NCE1001", true));
		// The book type is set before any Lesson is built.
		AppState.bookType = Level.NCE1;
		// Twenty rounds reread the file, so the random placement of the answer varies between
		// rounds.
		for (int round = 0; round < 20; round++) {
			Lesson lesson = new Lesson("NCE1001", new File(storage(), "lessons").getPath());
			Question question = (Question) lesson.getQuestions().get(1);
			// Answer 3 names Red, and wherever it lands the other three options keep their
			// original order.
			assertEquals("Red", question.getOption(question.getCorrectIndex()));
			StringBuilder others = new StringBuilder();
			for (int i = 0; i < 4; i++)
				if (i != question.getCorrectIndex())
					others.append(question.getOption(i)).append(' ');
			assertEquals("Blue Green Black ", others.toString());
		}
	}

	@Test
	public void theSentenceFollowsTheTime() throws Exception {
		LessonReaderView reader = open(0);
		// Sentence starts are 0, 2500, 5000 and 20000 ms, so a time at a start, such as 2500,
		// already belongs to the new sentence, while 4999 still belongs to the one before.
		int[][] expected = { { 1000, 0 }, { 2500, 1 }, { 4999, 1 }, { 19000, 2 }, { 25000, 3 } };
		for (int[] pair : expected) {
			reader.updateProgress(pair[0]);
			assertEquals("at " + pair[0], pair[1], reader.currentSentence);
		}
	}
}
