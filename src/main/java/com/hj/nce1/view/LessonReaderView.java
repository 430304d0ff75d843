/*
 * Builds and drives the lesson reader screen, which stacks a title bar, a five-tab bar, a paged
 * workspace and a playback control bar vertically. The constructor makes the title, tab and
 * control bars. buildLayout then creates a fresh workspace with four text pages and stacks the
 * bars around it. loadTextbook reads the lesson for AppState's current code and prepares the
 * styled notes, and loadSentences fills the pages, creates an AudioPlayer and adds or removes the
 * exercise tab and pages. That order matters: loadSentences reads the views from buildLayout, and
 * it reads the textbook and hasQuestions that loadTextbook sets. During playback, updateProgress
 * turns a millisecond position into the time label and the highlighted sentence, and performAction
 * applies the chosen end-of-playback mode.
 */
package com.hj.nce1.view;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hj.nce1.Library;
import com.hj.nce1.R;
import com.hj.nce1.core.Animations;
import com.hj.nce1.core.AppState;
import com.hj.nce1.core.AudioPlayer;
import com.hj.nce1.core.DigitBitmaps;
import com.hj.nce1.core.FontSizes;
import com.hj.nce1.core.StateDrawables;
import com.hj.nce1.lesson.BilingualView;
import com.hj.nce1.lesson.Lesson;
import com.hj.nce1.lesson.Level;
import com.hj.nce1.lesson.Question;
import com.hj.nce1.lesson.Subtitle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public final class LessonReaderView extends LinearLayout {
    Button playButton;
    Button centerButton;
    Button previousButton;
    Button nextButton;

    private TextView timeText;
    private TextView statusText;
    LinearLayout progressRow;
    private TextView titleText;

    /**
     * One row per subtitle line, made in loadSentences and restyled by refreshSettings, which
     * needs this array to exist.
     */
    private BilingualView[] sentenceRows;

    /**
     * Created once by loadSentences and kept across rebuilds and lessons; updateProgress writes
     * its selectedIndex to mark the current sentence.
     */
    private ChapterListAdapter listAdapter;

    private RelativeLayout titleBar;
    private RelativeLayout tabBar;
    private RelativeLayout controlBar;

    private TextView vocabText;
    private TextView explainText;
    private ListView sentenceList;
    Library library;

    ImageView logoImage;

    int textGravity;

    int savedIndex;

    WorkSpace workSpace;

    private LinearLayout lessonListLayout;
    private LinearLayout explainLayout;
    private LinearLayout vocabLayout;

    /**
     * The logo is screenWidth divided by this value wide; with 5 and a 480 px screen it is 96 px,
     * the same width as one of the five tab slots.
     */
    int imageDivisor = 5;

    private TextView practiceTab;

    private LinearLayout tabLayout;

    private LinearLayout contentLayout;

    /**
     * Text size from the settings; updateProgress leaves two rows above the current sentence at 15
     * or less, and one row above it when larger.
     */
    private int fontSize;

    /**
     * Extra space added between lines in applyTextStyle, with the line-spacing multiplier fixed at
     * 1.0.
     */
    private int lineSpacing;

    private LessonItemView[] questionPages;

    private SpannableString styledText;

    private SeekBar progressBar;

    /**
     * Question objects of the current lesson, one exercise page each; questionIndex is reset to 0
     * whenever the pages are rebuilt.
     */
    LinkedList questions;

    int questionIndex;

    TextSettingsDialog settings;

    /**
     * End-of-playback mode from the settings; performAction handles 0, 1 and 2 and does nothing
     * for other values.
     */
    private int actionType;

    LinkedList tabViews;

    Animation fadeIn;

    Animation fadeOut;

    public AudioPlayer audioPlayer;

    private Typeface typeface;
    /**
     * Index of the workspace page in view; switchTab sets it, buildLayout restores it, and
     * updateProgress does its work only while it is 0.
     */
    int currentTab = 0;

    private ImageView[] tabIndicators;

    MyFlipper pageFlipper;

    int previousTab;

    ProgressDialog loadingDialog;

    /**
     * When this is set, loadSentences starts the new lesson's audio, so playback carries over to
     * the next lesson; pausePlayback clears it.
     */
    boolean isPlaying = false;
    private String lessonCode;
    private boolean hasQuestions = true;

    TranslateAnimation slideAnimation;

    private Animation blinkOut;

    private Animation blinkIn;

    Lesson textbook;

    /**
     * Index of the sentence highlighted by updateProgress, which sets it to -1 while the position
     * is before the first line's time.
     */
    int currentSentence = 1;

    /**
     * 构造应用程序布局
     */
    public LessonReaderView(Library context) {
        // Builds the title, tab and control bars once; the workspace and everything that depends
        // on a lesson are made later by buildLayout and loadSentences.
        super(context, null);
        library = context;
        settings = new TextSettingsDialog(library, this);
        titleBar = new RelativeLayout(library);
        titleBar.setBackgroundResource(R.drawable.red_bar);
        Button homeButton = new Button(library);
        homeButton.setBackgroundDrawable(StateDrawables.createButtonBackground(library,
                R.drawable.home_icon0, R.drawable.home_icon1));
        homeButton.setOnClickListener(new ToggleClickListener(this));
        Button menuButton = new Button(library);
        menuButton.setBackgroundDrawable(StateDrawables.createButtonBackground(library,
                R.drawable.menu_button0, R.drawable.menu_button1));
        menuButton.setOnClickListener(new ToggleButtonListener(this));
        titleText = new TextView(library);
        titleText.setTextColor(Color.WHITE);
        titleText.setWidth(AppState.screenWidth * 3 / 4);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(20);
        // Both title buttons are square, one eighth of the screen width, so 60 px on a 480 px
        // screen. The top margin is 2/133 of the height: 12 px on an 800 px screen after integer
        // division.
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(AppState.screenWidth / 8, AppState.screenWidth / 8);
        RelativeLayout.LayoutParams homeParams = new RelativeLayout.LayoutParams(AppState.screenWidth / 8, AppState.screenWidth / 8);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        menuParams.leftMargin = AppState.screenWidth / 80;
        menuParams.topMargin = AppState.screenHeight * 2 / 133;
        homeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        homeParams.rightMargin = AppState.screenWidth / 50;
        homeParams.topMargin = AppState.screenHeight * 2 / 133;
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        titleBar.addView(menuButton, menuParams);
        titleBar.addView(titleText, titleParams);
        titleBar.addView(homeButton, homeParams);

        // initTabs uses library and imageDivisor, so it has to run after library is assigned
        // above.
        initTabs();

        controlBar = new RelativeLayout(library);
        controlBar.setBackgroundResource(R.drawable.black_bar);
        controlBar.setPadding(0, 6, 0, 0);
        progressRow = new LinearLayout(library);
        progressRow.setOrientation(LinearLayout.HORIZONTAL);
        timeText = new TextView(library);
        statusText = new TextView(library);
        progressBar = new SeekBar(library);
        playButton = new Button(library);
        playButton.setBackgroundDrawable(StateDrawables.createButtonBackground(library,
                R.drawable.play_icon2, R.drawable.play_icon30));
        playButton.setOnClickListener(new PlayPauseListener(this));
        progressBar.setProgressDrawable(library.getResources().getDrawable(R.drawable.scrubber_progress));
        progressBar.setThumb(library.getResources().getDrawable(R.drawable.ic_media_scrubber_control));
        progressBar.setOnClickListener(new ResetPositionListener(this));
        progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        timeText.setText("00:00");
        timeText.setTextColor(library.getResources().getColor(R.color.help_text_color));
        timeText.setTextSize(10.0F);
        timeText.setBackgroundColor(Color.TRANSPARENT);
        statusText.setTextSize(10.0F);
        statusText.setTextColor(library.getResources().getColor(R.color.help_text_color));
        statusText.setBackgroundColor(Color.TRANSPARENT);
        // With a 480 px width the row holds a 60 px play button with a 6 px left margin, then the
        // time label, then a 310 px seek bar (480*31/48) with 12 px on each side, then the status
        // label.
        LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(AppState.screenWidth / 8, AppState.screenWidth / 8);
        playParams.setMargins(AppState.screenWidth / 80, 0, 0, 0);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(AppState.screenWidth * 31 / 48,
                AppState.screenHeight * 3 / 100);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        timeParams.gravity = Gravity.CENTER_VERTICAL;
        progressParams.setMargins(AppState.screenWidth / 40, 0, AppState.screenWidth / 40, 0);
        progressParams.gravity = Gravity.CENTER_VERTICAL;
        progressRow.addView(playButton, playParams);
        progressRow.addView(timeText);
        progressRow.addView(progressBar, progressParams);
        progressRow.addView(statusText, timeParams);
        previousButton = new Button(library);
        nextButton = new Button(library);
        centerButton = new Button(library);
        // The replay, previous and next buttons start hidden; performAction mode 0 shows them in
        // place of the progress row, and resetPlayback swaps them back.
        centerButton.setVisibility(View.GONE);
        centerButton.setBackgroundDrawable(StateDrawables.createButtonBackground(library,
                R.drawable.w0, R.drawable.w1));
        previousButton.setVisibility(View.GONE);
        previousButton.setBackgroundDrawable(StateDrawables.createButtonBackground(library,
                R.drawable.frameup0, R.drawable.frameup1));
        nextButton.setVisibility(View.GONE);
        nextButton.setBackgroundDrawable(StateDrawables.createButtonBackground(library,
                R.drawable.orbutton0, R.drawable.orbutton1));
        // The id lets the previous and next buttons be laid out relative to this button below.
        centerButton.setId(100);
        centerButton.setOnClickListener(new ReplayClickListener(this));
        previousButton.setOnClickListener(new PreviousPageListener(this));
        nextButton.setOnClickListener(new NextPageListener(this));
        // 40 dp wide, which dpToPx turns into 60 px at density 1.5.
        RelativeLayout.LayoutParams replayParams = new RelativeLayout.LayoutParams(dpToPx(40), RelativeLayout.LayoutParams.MATCH_PARENT);
        replayParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        replayParams.bottomMargin = dpToPx(4);
        replayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        RelativeLayout.LayoutParams forwardParams = new RelativeLayout.LayoutParams(dpToPx(40), RelativeLayout.LayoutParams.MATCH_PARENT);
        // Both rules are relative to id 100, so the next button sits beside the replay button at
        // the same height.
        forwardParams.addRule(RelativeLayout.RIGHT_OF, 100);
        forwardParams.addRule(RelativeLayout.ALIGN_TOP, 100);
        forwardParams.leftMargin = (AppState.screenWidth / 10);
        forwardParams.bottomMargin = dpToPx(4);
        RelativeLayout.LayoutParams rewindParams = new RelativeLayout.LayoutParams(dpToPx(40), RelativeLayout.LayoutParams.MATCH_PARENT);
        // This mirrors the next button on the other side of the replay button.
        rewindParams.addRule(RelativeLayout.LEFT_OF, 100);
        rewindParams.addRule(RelativeLayout.ALIGN_TOP, 100);
        rewindParams.rightMargin = (AppState.screenWidth / 10);
        rewindParams.bottomMargin = dpToPx(4);
        controlBar.addView(progressRow);
        controlBar.addView(centerButton, replayParams);
        controlBar.addView(previousButton, rewindParams);
        controlBar.addView(nextButton, forwardParams);

        setBackgroundResource(R.drawable.main_background);
        setOrientation(LinearLayout.VERTICAL);
        // The settings are read here and again in refreshSettings; applyTextStyle and
        // performAction use these cached copies.
        fontSize = settings.getTextSize();
        textGravity = settings.getAlignGravity();
        lineSpacing = settings.getLineSpacing();
        actionType = settings.getPlayMode();
        typeface = settings.getTypeface();
        if (lessonListLayout != null) {
            lessonListLayout.removeAllViews();
        }
        // Half-second fades. fadeOut keeps its end state, so its view stays transparent after the
        // animation ends; fadeIn, fadeOut and blinkOut all report to an AnimationEndListener bound
        // to this view.
        fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setDuration(500L);
        fadeIn.setAnimationListener(new AnimationEndListener(this));
        fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(500L);
        fadeOut.setAnimationListener(new AnimationEndListener(this));
        fadeOut.setFillAfter(true);
        // A 50 ms dip to 20% opacity; blinkIn below is the matching 50 ms return to full opacity
        // and has no listener.
        blinkOut = new AlphaAnimation(1.0F, 0.2F);
        blinkOut.setDuration(50L);
        blinkOut.setAnimationListener(new AnimationEndListener(this));
        blinkIn = new AlphaAnimation(0.2F, 1.0F);
        blinkIn.setDuration(50L);
    }

    /**
     * “隐藏”视图。
     */
    public static void hideView(View view) {
        // The view is marked GONE in the same call that starts the shared fade-out, without
        // waiting for the animation to end.
        view.startAnimation(Animations.fadeOut);
        view.setVisibility(View.GONE);
    }

    private static void showView(View view) {
        // The view is made visible first so that the fade-in that follows is drawn.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(Animations.fadeIn);
    }

    /**
     * 创建选项卡栏布局。
     */
    private void initTabs() {
        LinearLayout.LayoutParams tabParams;
        tabLayout = new LinearLayout(library);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabBar = new RelativeLayout(library);
        tabBar.setBackgroundResource(R.drawable.black_bar);
        logoImage = new ImageView(library);
        // The logo is scaled to the same height, 35 * lineScale, that buildLayout gives the tab
        // bar.
        logoImage.setImageBitmap(DigitBitmaps.scaleBitmap(BitmapFactory.decodeResource(library.getResources(),
                R.drawable.logo_small), AppState.screenWidth / imageDivisor, (int) (AppState.lineScale * 35.0F)));
        TextView textTab = new TextView(library);
        TextView dualTab = new TextView(library);
        TextView detailTab = new TextView(library);
        TextView vocabTab = new TextView(library);
        practiceTab = new TextView(library);
        // Four separators for five tabs, one between each neighbouring pair.
        tabIndicators = new ImageView[4];
        for (int i = 0; i < 4; ++i) {
            tabIndicators[i] = new ImageView(library);
            tabIndicators[i].setBackgroundResource(R.drawable.tab_indicator);
        }
        tabViews = new LinkedList();
        // One params object with weight 1 is shared by all five tabs, so they divide the row's
        // width equally.
        tabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tabParams.weight = 1.0F;
        float f = FontSizes.tabTextSize();
        // Tab ids run from 0 to 4 in the order the tabs are added, and tabViews keeps the same
        // order. Only this first tab starts with black text; the rest are white.
        textTab.setId(0);
        textTab.setText("原文");
        textTab.setGravity(Gravity.CENTER);
        textTab.setTextSize(f);
        textTab.setTextColor(Color.BLACK);
        textTab.setOnClickListener(new FirstTabClickListener(this));
        tabViews.add(textTab);
        dualTab.setId(1);
        dualTab.setText("双语");
        dualTab.setTextSize(f);
        dualTab.setGravity(Gravity.CENTER);
        dualTab.setTextColor(Color.WHITE);
        dualTab.setOnClickListener(new TextTabListener(this));
        tabViews.add(dualTab);
        vocabTab.setId(2);
        vocabTab.setText("词汇");
        vocabTab.setTextSize(f);
        vocabTab.setGravity(Gravity.CENTER);
        vocabTab.setTextColor(Color.WHITE);
        vocabTab.setOnClickListener(new VocabTabListener(this));
        tabViews.add(vocabTab);
        detailTab.setId(3);
        detailTab.setText("详解");
        detailTab.setTextSize(f);
        detailTab.setGravity(Gravity.CENTER);
        detailTab.setTextColor(Color.WHITE);
        detailTab.setOnClickListener(new ThirdTabClickListener(this));
        tabViews.add(detailTab);
        practiceTab.setId(4);
        practiceTab.setText("习题");
        practiceTab.setTextSize(f);
        practiceTab.setGravity(Gravity.CENTER);
        practiceTab.setTextColor(Color.WHITE);
        practiceTab.setOnClickListener(new FourthTabClickListener(this));
        tabViews.add(practiceTab);
        tabLayout.addView(textTab, tabParams);
        tabLayout.addView(dualTab, tabParams);
        tabLayout.addView(vocabTab, tabParams);
        tabLayout.addView(detailTab, tabParams);
        tabLayout.addView(practiceTab, tabParams);
        // Five tabs share the width equally, so the four separators sit at 1/5 to 4/5 of it. With
        // width 480 they are at 96, 192, 288 and 384. Indicator 3 is the one removed when there is
        // no exercise tab.
        for (int i = 0; i < 4; ++i) {
            RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(AppState.screenWidth / 160, dpToPx(25));
            indicatorParams.addRule(RelativeLayout.CENTER_VERTICAL);
            indicatorParams.leftMargin = (AppState.screenWidth * (i + 1) / 5);
            tabBar.addView(tabIndicators[i], indicatorParams);
        }
        // The logo is added before tabLayout, so the full-width tab row is drawn over it.
        tabBar.addView(logoImage, new RelativeLayout.LayoutParams(AppState.screenWidth / imageDivisor, RelativeLayout.LayoutParams.MATCH_PARENT));
        tabBar.addView(tabLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 创建习题页面（如果课文有习题）。
     */
    private void initQuestionPages() {
        // The previous lesson's flipper is removed first, so exercise pages never pile up in the
        // workspace.
        if (pageFlipper != null) {
            workSpace.removeView(pageFlipper);
        }
        questions = textbook.getQuestions();
        // The pages are built only when loadTextbook found at least one question for this lesson.
        if (hasQuestions) {
            pageFlipper = new MyFlipper(library, null);
            final int size = questions.size();
            questionPages = new LessonItemView[size];
            questionIndex = 0;
            for (int i = 0; i < size; ++i) {
                questionPages[i] = new LessonItemView(library);
                // Each page gets its question plus its position and the total count, for example
                // index 0 of 3.
                questionPages[i].setQuestion((Question) questions.get(i), i, size);
                pageFlipper.addView(questionPages[i].getView());
                // Each page's next and previous buttons get their own listener bound to this view.
                questionPages[i].getNextButton().setOnClickListener(new NextItemListener(this));
                questionPages[i].getPrevButton().setOnClickListener(new PreviousItemListener(this));
            }
            RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(dpToPx(40), dpToPx(40));
            itemParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            itemParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            itemParams.bottomMargin = dpToPx(4);
            RelativeLayout.LayoutParams previousParams = new RelativeLayout.LayoutParams(dpToPx(40), dpToPx(40));
            previousParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            previousParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            previousParams.bottomMargin = dpToPx(4);
            RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(AppState.screenWidth, dpToPx(50));
            nextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // Added after the four pages from buildLayout, the flipper becomes workspace page 4,
            // the same number as the exercise tab's id.
            pageFlipper.scrollToFirst();
            workSpace.addView(pageFlipper);
        }
    }

    /**
     * 格式化文本，使用方括号中的说明。
     */
    private void highlightBrackets() {
        // Styles the numbered text for the explanation page. Each bracketed part, brackets
        // included, is set grey at 90% size. The text after the closing bracket gets 90% size and
        // the explanation colour, up to FontSizes.findEntryEnd, or up to the end of the text when
        // that returns -1. For "[n] word" the first span covers offsets 0 to 3 and the second
        // starts at 3.
        String text = textbook.getNumberedText();
        int index = 0;
        SpannableString spannable = new SpannableString(text);
        while (true) {
            index = text.indexOf("[", index);
            if (index == -1) {
                break; // 字符串中不再有 [
            }
            int end = text.indexOf("]", index + 1);
            spannable.setSpan(new ForegroundColorSpan(Color.rgb(155, 155, 155)), index, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(0.9F), index, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search for "[" starts right after the closing bracket, not after the
            // explained text.
            index = end + 1;
            int next = FontSizes.findEntryEnd(text, index);
            if (next == -1) {
                next = text.length();
            }
            spannable.setSpan(new RelativeSizeSpan(0.9F), index, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(library.getResources().getColor(R.color.explain_color)), index, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        explainText.setText(spannable);
    }

    /**
     * 构造阅读器视图。
     */
    public final void buildLayout() {
        // Clears the old children so repeated calls don't stack the bars twice. A new WorkSpace is
        // made each time, and loadSentences later fills the views made here, so this must run
        // before it.
        removeAllViews();
        workSpace = new WorkSpace(library, null);
        workSpace.setPageChangeListener(new PageSlideAnimator(this));
        sentenceList = new ListView(library);
        // A rebuilt view keeps the adapter of the lesson's sentences.
        if (listAdapter != null)
            sentenceList.setAdapter(listAdapter);
        sentenceList.setDivider(new ColorDrawable(Color.TRANSPARENT));
        sentenceList.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        sentenceList.setFadingEdgeLength(0);
        sentenceList.setCacheColorHint(Color.TRANSPARENT);
        lessonListLayout = new LinearLayout(library);
        lessonListLayout.setOrientation(LinearLayout.VERTICAL);
        // On a 480x800 screen the list is 462 by 607 px after integer division.
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(AppState.screenWidth * 77 / 80, AppState.screenHeight * 101 / 133);
        listParams.setMargins(19, 0, 0, 0);
        lessonListLayout.addView(sentenceList, listParams);
        // Pages go in at fixed indexes: 0 for this sentence list, 1 for the bilingual rows, 2 for
        // explainText and 3 for vocabText.
        workSpace.addView(lessonListLayout);
        sentenceList.setLongClickable(true);
        ScrollView scrollView1 = new ScrollView(library);
        contentLayout = new LinearLayout(library);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView1.addView(contentLayout);
        workSpace.addView(scrollView1);
        explainLayout = new LinearLayout(library);
        ScrollView scrollView2 = new ScrollView(library);
        explainText = new TextView(library);
        LinearLayout.LayoutParams explainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        explainParams.setMargins(AppState.screenWidth / 20, 0, AppState.screenWidth / 20, 0);
        // applyTextStyle gives explainText a size two above fontSize and leaves its typeface
        // alone, so the asset font set next is the one it keeps.
        applyTextStyle(explainText);
        explainText.setTypeface(Typeface.createFromAsset(library.getAssets(), "font/micross.ttf"));
        explainText.setTextColor(library.getResources().getColor(R.color.text_color));
        explainLayout.addView(explainText, explainParams);
        scrollView2.addView(explainLayout);
        workSpace.addView(scrollView2);
        vocabLayout = new LinearLayout(library);
        ScrollView scrollView3 = new ScrollView(library);
        vocabText = new TextView(library);
        ImageView linkImage = new ImageView(library);
        LinearLayout.LayoutParams vocabTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vocabTextParams.setMargins(AppState.screenWidth / 20, 0, AppState.screenWidth / 20, 0);
        LinearLayout.LayoutParams vocabImageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vocabImageParams.setMargins(AppState.screenWidth / 20, AppState.screenHeight / 40, AppState.screenWidth / 20, 0);
        vocabLayout.setOrientation(LinearLayout.VERTICAL);
        applyTextStyle(vocabText);
        vocabText.setTextColor(library.getResources().getColor(R.color.text_color));
        linkImage.setImageResource(R.drawable.bookonline0);
        linkImage.setOnClickListener(new ShareLinkClickListener(this));
        vocabLayout.addView(linkImage, vocabImageParams);
        vocabLayout.addView(vocabText, vocabTextParams);
        scrollView3.addView(vocabLayout);
        workSpace.addView(scrollView3);
        // Shows the page of the current tab, so a rebuild keeps the page the user was on.
        workSpace.setCurrentScreen(currentTab);
        LinearLayout.LayoutParams topBarParams = new LinearLayout.LayoutParams(
                AppState.screenWidth, (int) (AppState.lineScale * 50));
        LinearLayout.LayoutParams tabBarParams = new LinearLayout.LayoutParams(AppState.screenWidth, (int) (AppState.lineScale * 35.0F));
        LinearLayout.LayoutParams bottomBarParams = new LinearLayout.LayoutParams(AppState.screenWidth, (int) (AppState.lineScale * 40));
        // The title, tab and control bars take 50 + 35 + 40 = 125 lineScale units, and the
        // workspace gets the rest plus 2 units. With height 800 and lineScale 1.5, (int)(800 -
        // 187.5) = 612, plus 3, gives 615 px.
        LinearLayout.LayoutParams workSpaceParams = new LinearLayout.LayoutParams(
                AppState.screenWidth, (int) (AppState.screenHeight - AppState.lineScale * 125.0F) + (int) (2.0F * AppState.lineScale));
        addView(titleBar, topBarParams);
        addView(tabBar, tabBarParams);
        addView(workSpace, workSpaceParams);
        addView(controlBar, bottomBarParams);
    }

    /* 更新音频播放位置。 */
    public final void updateProgress(int pos) {
        if (currentTab == 0) {
            // pos is in milliseconds. For 75000 the minutes are "01" and the seconds "15", giving
            // "01:15"; 605000 gives "10:05". Minutes of 100 or more print as three digits.
            String str = (pos / 60000 < 10 ? "0" : "") + pos / 60000;
            StringBuilder sb = new StringBuilder("");
            if ((pos / 1000 % 60) < 10) {
                sb.append("0" + pos / 1000 % 60);
            } else {
                sb.append(pos / 1000 % 60);
            }
            timeText.setText(str + ":" + sb);
            timeText.invalidate();
            // Finds the first line whose time is above pos, and makes the line before it, the last
            // one already reached, current. With times 2000, 5000 and 9000 and pos 6000, the loop
            // stops at index 2 and the current sentence is 1.
            int count = textbook.lines.size();
            for (int i = 0; i < count; i++) {
                if (pos < ((Subtitle) textbook.lines.get(i)).getTime()) {
                    if (i == 0 || pos >= ((Subtitle) textbook.lines.get(i - 1)).getTime()) {
                        currentSentence = i - 1;
                        // A match at index 0 means the position is before every line, so nothing
                        // is highlighted or scrolled.
                        if (currentSentence == -1) {
                            return;
                        }
                        // Scrolls so the current row has one or two rows above it, depending on
                        // fontSize; for the first three sentences the list stays at the top.
                        if (currentSentence > 2) {
                            if (fontSize <= 15) {
                                sentenceList.setSelection(currentSentence - 2);
                            } else {
                                sentenceList.setSelection(currentSentence - 1);
                            }
                        } else {
                            sentenceList.setSelection(0);
                        }
                        listAdapter.selectedIndex = currentSentence;
                        listAdapter.notifyDataSetInvalidated();
                        return;
                    }
                } else if (i == textbook.lines.size() - 1 && pos > ((Subtitle) textbook.lines.get(i)).getTime()) {
                    currentSentence = i;
                    listAdapter.selectedIndex = currentSentence;
                    listAdapter.notifyDataSetInvalidated();
                    return;
                }
            }
        }
    }

    /**
     * 应用用户的字体和间距设置。
     */
    public final void applyTextStyle(TextView text) {
        text.setTextSize(fontSize);
        text.setLineSpacing(lineSpacing, 1.0F);
        // Every view except explainText takes the typeface from the settings.
        if (text != explainText) {
            text.setTypeface(typeface);
        } else {
            text.setTextSize(fontSize + 2);
        }
    }

    /* 更新控制栏的进度文本。 */
    public final void setStatus(String status) {
        statusText.setText(status);
        statusText.invalidate();
    }

    /* 创建课文和该音频的路径。 */
    public final int loadTextbook() {
        boolean success;
        // Returns 1 once the lesson is loaded and its notes are styled, or 0 if no lesson file can
        // be read; in that case textbook keeps its previous value.
        lessonCode = AppState.currentCode();
        success = false;
        try {
            textbook = new Lesson(lessonCode);
        } catch (FileNotFoundException e1) {
            try {
                textbook = new Lesson(lessonCode, AppState.resDirAlt);
            } catch (Exception e2) {
                return 0;
            }
        } catch (IOException e3) {
            return 0;
        }
        // hasQuestions is set for each lesson here. loadSentences relies on it to decide whether the
        // exercise tab and pages exist, so this method must run first.
        hasQuestions = textbook.getQuestions().size() != 0;
        String notes = textbook.getNotes();
        // Each tag becomes the same number of spaces, three for "[b]" and four for "[/b]", so
        // offsets found in the original notes still line up in the modified text. For "a[b]bc[/b]"
        // the bold span runs from 4 to 6 and covers "bc".
        String modified = notes.replace("[b]", "   ");
        modified = modified.replace("[/b]", "    ");
        modified = modified.replace("[u]", "   ");
        modified = modified.replace("[/u]", "    ");
        styledText = new SpannableString(modified);
        int start = 0;
        int end;
        while (true) {
            start = notes.indexOf("[b]", start);
            if (start == -1) {
                break; // 字符串中不再有 [b]
            }
            end = notes.indexOf("[/b]", start + 3);
            // An opening tag without a closing one ends the scan, so any later tags of that kind
            // stay unstyled.
            if (end == -1) {
                break;
            }
            styledText.setSpan(new StyleSpan(Typeface.BOLD), start + 3, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end + 3;
        }
        start = 0;
        while (true) {
            // The underline pass rescans from the start with the same offsets, so bold and
            // underlined ranges can overlap.
            start = notes.indexOf("[u]", start);
            if (start == -1) {
                break;
                // 字符串中不再有 [u]
            }
            end = notes.indexOf("[/u]", start + 3);
            if (end == -1) {
                break;
            }
            styledText.setSpan(new UnderlineSpan(), start + 3, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end + 3;
        }
        success = true;
        return success ? 1 : 0;
    }

    public final void switchTab(int tab) {
        // The workspace snaps first and currentTab is recorded after it; buildLayout later uses
        // that value to restore the page.
        workSpace.snapToScreen(tab);
        currentTab = tab;
    }

    /* 将 dp 值转换为像素。 */
    public final int dpToPx(int px) {
        // Multiplies by the display density and truncates: 40 at density 1.5 gives 60, and at 1.33
        // gives 53.
        return (int) (library.getResources().getDisplayMetrics().density * px);
    }

    /**
     * 准备课文、音频和可能的习题。
     */
    public final void loadSentences() {
        // Needs textbook from a successful loadTextbook and the pages from buildLayout. A new
        // AudioPlayer bound to the seek bar is made for each lesson and loads the lesson's MP3
        // path.
        audioPlayer = new AudioPlayer(progressBar);
        audioPlayer.setCallback(this);
        audioPlayer.load(textbook.getMp3Path());
        titleText.setText(AppState.currentText());
        // The adapter is created for the first lesson only; later lessons just invalidate it so
        // the list redraws.
        if (listAdapter == null) {
            listAdapter = new ChapterListAdapter(this);
            sentenceList.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetInvalidated();
        }
        Iterator iterator = textbook.lines.iterator();
        int i = 0;
        // Rows match the subtitle lines one to one, and each row adds its views to contentLayout
        // with the margins below.
        sentenceRows = new BilingualView[textbook.lines.size()];
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(AppState.screenWidth / 20, AppState.screenHeight / 20, AppState.screenWidth / 20, 0);
        LinearLayout.LayoutParams translationParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        translationParams.setMargins(AppState.screenWidth / 20, 0, AppState.screenWidth / 20, 0);
        while (iterator.hasNext()) {
            Subtitle line = (Subtitle) iterator.next();
            sentenceRows[i] = new BilingualView(library);
            sentenceRows[i].addViews(contentLayout, textParams, translationParams);
            sentenceRows[i].setPrimary(line.getText());
            sentenceRows[i].setSecondary(line.getTranslation());
            applyTextStyle(sentenceRows[i].getPrimary());
            applyTextStyle(sentenceRows[i].getSecondary());
            ++i;
        }
        // Both text pages are filled here: explainText from the numbered text, and vocabText from
        // the notes styled in loadTextbook.
        highlightBrackets();
        vocabText.setText(styledText);
        // Without exercises, the tab, its separator and an earlier lesson's exercise pages are
        // removed. Otherwise the tab is shown again if an earlier lesson removed it, and the
        // exercise pages are built.
        if (!hasQuestions) {
            tabLayout.removeView(practiceTab);
            tabBar.removeView(tabIndicators[3]);
            workSpace.removeView(pageFlipper);
        } else {
            // A removed tab has no parent. Re-adding the indicator at child index 3 puts it back
            // before the logo and tab row, where initTabs placed it.
            if (practiceTab.getParent() == null) {
                tabLayout.addView(practiceTab);
                tabBar.addView(tabIndicators[3], 3);
            }
            initQuestionPages();
        }
        if (isPlaying) {
            audioPlayer.play();
        }
        // The loading dialog, if one was set, is closed once the lesson is ready.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /* 重置“播放”视图的布局和音频播放位置。 */
    public final void resetPlayback() {
        // Clears the time and progress. If the end-of-playback buttons are showing, it hides them
        // and brings back the progress row.
        timeText.setText("00:00");
        progressBar.setProgress(0);
        if (centerButton.getVisibility() == View.VISIBLE) {
            hideView(centerButton);
            hideView(previousButton);
            hideView(nextButton);
            progressRow.setVisibility(View.VISIBLE);
        }
        // The workspace fades out over 500 ms, and because fadeOut fills after, it is left
        // transparent when the fade ends.
        workSpace.startAnimation(fadeOut);
    }

    /* 执行用户指定的播放结束时的操作。 */
    public final void performAction() {
        // Mode 0 swaps the progress row for the replay, previous and next buttons. Mode 1 advances
        // AppState.offset, wrapping it, and resets playback. Mode 2 restarts the audio from the
        // beginning.
        switch (actionType) {
            case 0:
                progressRow.setVisibility(View.GONE);
                showView(nextButton);
                showView(previousButton);
                showView(centerButton);
                break;
            case 1:
                ++AppState.offset;
                if (AppState.bookType == Level.NCE1) {
                    // For NCE1 the offset cycles from 0 to 11, and 12 wraps back to 0.
                    if (AppState.offset > 11) {
                        AppState.offset = 0;
                    }
                } else if (AppState.offset + AppState.startNo > AppState.endNo) {
                    AppState.offset = 0;
                }
                resetPlayback();
                break;
            case 2:
                // Runs only when an AudioPlayer exists: it seeks to 0, plays, sets isPlaying and
                // switches the play button to the play_icon3 drawables.
                if (audioPlayer != null) {
                    audioPlayer.player.seekTo(0);
                    audioPlayer.play();
                    isPlaying = true;
                    playButton.setBackgroundDrawable(
                            StateDrawables.createButtonBackground(library, R.drawable.play_icon3, R.drawable.play_icon31));
                }
                break;
        }
    }

    /* 应用或更改应用程序设置。 */
    public final void refreshSettings() {
        // Needs loadSentences to have run, since it restyles sentenceRows and invalidates
        // listAdapter. highlightBrackets runs again to rebuild the explanation spans, and
        // invalidating the adapter lets the list rows take the new values.
        fontSize = settings.getTextSize();
        textGravity = settings.getAlignGravity();
        lineSpacing = settings.getLineSpacing();
        typeface = settings.getTypeface();
        actionType = settings.getPlayMode();
        highlightBrackets();
        applyTextStyle(explainText);
        applyTextStyle(vocabText);
        for (BilingualView row : sentenceRows) {
            applyTextStyle(row.getPrimary());
            applyTextStyle(row.getSecondary());
        }
        listAdapter.notifyDataSetInvalidated();
    }

    /* 暂停音频播放。 */
    public final void pausePlayback() {
        // Does nothing unless audio is playing. The button background becomes the single
        // play_icon2 drawable instead of the two-state background set in the constructor.
        if (isPlaying) {
            playButton.setBackgroundResource(R.drawable.play_icon2);
            audioPlayer.pause();
            isPlaying = false;
        }
    }

    /* 释放音频并返回上一个视图。 */
    public final void exitReader() {
        // Releases the audio player if one was made, then shows the previous child of the
        // library's flipper, sliding in with slideDown and out with slideLeft. Child 1 is tagged 1
        // before the switch, and any child at index 2 is removed afterwards.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        library.viewFlipper.setInAnimation(Animations.slideDown);
        library.viewFlipper.setOutAnimation(Animations.slideLeft);
        library.viewFlipper.getChildAt(1).setTag(1);
        library.viewFlipper.showPrevious();
        if (library.viewFlipper.getChildCount() > 2) {
            library.viewFlipper.removeViewAt(2);
        }
    }
}
