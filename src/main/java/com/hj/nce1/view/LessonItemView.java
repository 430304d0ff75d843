/*
 * Shows one multiple-choice question from an inflated question layout: a numbered title, up to
 * four options, an explanation, and prev/next buttons. The constructor looks up all the views
 * once. setQuestion fills them for a Question at a given position among count questions and
 * registers this object as the click listener of the option boxes. The first click on an option
 * locks in the answer, marks the correct option (and the chosen one if it is different), shows the
 * explanation and scrolls down. Later clicks are ignored. Callers attach their own navigation to
 * the buttons that the getters return.
 */
package com.hj.nce1.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hj.nce1.R;
import com.hj.nce1.core.AppState;
import com.hj.nce1.core.FontSizes;
import com.hj.nce1.core.StateDrawables;
import com.hj.nce1.lesson.Question;

public final class LessonItemView implements View.OnClickListener {
	private Context context;
	private View rootView;
	/** 题干 */
	private TextView titleView;
	/** 选项 */
	private TextView[] optionTexts;
	/** 选项框 */
	private RelativeLayout[] optionLayouts;
	/** 选中结果标志 */
	private ImageView[] optionIcons;
	/** 题目 */
	private Question question;
	/** 选中的选项索引 */
	private int selectedIndex;
	/** 文本字号 */
	private int textSize;
	/** 练习笔记 */
	private TextView textBody;
	/** next按钮 */
	private Button nextButton;
	/** last按钮 */
	private Button prevButton;

	/**
	 * The three arrays use index 0 to 3 for options A to D, which is the same index that onClick
	 * stores in selectedIndex.
	 */
	public LessonItemView(Context context) {
		optionTexts = new TextView[4]; // optionTexts[]和optionLayouts[]对应
		optionLayouts = new RelativeLayout[4];
		optionIcons = new ImageView[4];
		// -1 means nothing has been answered yet; any other value makes onClick ignore further
		// clicks.
		selectedIndex = -1;
		this.context = context;
		rootView = View.inflate(this.context, R.layout.question, null);
		// The base font size is read only once, so a later size change does not reach a view that
		// is already built.
		textSize = FontSizes.getBaseSize();
		titleView = (TextView) rootView.findViewById(R.id.questionTitle);
		optionTexts[0] = (TextView) rootView.findViewById(R.id.questionOptA);
		optionLayouts[0] = (RelativeLayout) rootView
				.findViewById(R.id.questionLayoutA);
		optionTexts[1] = (TextView) rootView.findViewById(R.id.questionOptB);
		optionLayouts[1] = (RelativeLayout) rootView
				.findViewById(R.id.questionLayoutB);
		optionTexts[2] = (TextView) rootView.findViewById(R.id.questionOptC);
		optionLayouts[2] = (RelativeLayout) rootView
				.findViewById(R.id.questionLayoutC);
		optionTexts[3] = (TextView) rootView.findViewById(R.id.questionOptD);
		optionLayouts[3] = (RelativeLayout) rootView
				.findViewById(R.id.questionLayoutD);
		nextButton = (Button) rootView.findViewById(R.id.nextQuestion);
		prevButton = (Button) rootView.findViewById(R.id.prevQuestion);
		// Only the next button gets a normal/pressed background here; the prev button keeps the
		// one from its layout.
		nextButton.setBackgroundDrawable(StateDrawables.createButtonBackground(
				this.context, R.drawable.gbutton_off, R.drawable.gbutton_on));
		// The next button is 120 by 40 scaled units, 20 scaled units below option D and inset 5
		// from the right.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (AppState.textScale * 120), (int) (AppState.lineScale * 40));
		params.topMargin = (int) (AppState.lineScale * 20);
		params.rightMargin = (int) (AppState.textScale * 5);
		// The next button sits under option D and lines up with its right edge.
		params.addRule(RelativeLayout.BELOW, optionLayouts[3].getId());
		params.addRule(RelativeLayout.ALIGN_RIGHT, optionLayouts[3].getId());
		nextButton.setLayoutParams(params);
		optionIcons[0] = (ImageView) rootView
				.findViewById(R.id.questionHitA);
		optionIcons[1] = (ImageView) rootView
				.findViewById(R.id.questionHitB);
		optionIcons[2] = (ImageView) rootView
				.findViewById(R.id.questionHitC);
		optionIcons[3] = (ImageView) rootView
				.findViewById(R.id.questionHitD);
		textBody = (TextView) rootView.findViewById(R.id.questionText);
	}

	public final View getView() {
		return rootView;
	}

	/**
	 * Fills the view for the question at 0-based index out of count. Option boxes beyond
	 * getOptionCount are made invisible, and nothing here makes them visible again.
	 */
	public final void setQuestion(Question question, int index, int count) {
		this.question = question;
		// One LayoutParams object is shared by every option text: 200 scaled units wide, 40 from
		// the left, and vertically centred in its box.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (200 * AppState.textScale), RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = (int) (40 * AppState.textScale);
		params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		String str = this.question.getText();
		// "----" must be collapsed before "---". In the other order "----" would become "--" and
		// then be split onto a new line below.
		str = str.replace("----", "-");
		str = str.replace("---", "-");
		// When a "--" occurs before offset 6, or not at all (-1), each "--" after the first 6
		// chars starts a new line. A title shorter than 6 chars stays as it is.
		if (str.length() >= 6 && str.indexOf("--") < 6) {
			// Example: "abc--def--ghi" has "--" at offset 3, so it becomes "abc--d" + "ef\n--ghi",
			// which reads "abc--def" followed by "--ghi" on a new line.
			str = str.substring(0, 6) + str.substring(6).replace("--", "\n--");
		}
		// The number shown is 1-based; index 0 gives "1." before the title.
		titleView.setText((index + 1) + "." + str); // 题干
		titleView.setTextSize(textSize);
		int opCount = this.question.getOptionCount();
		for (int pos = 0; pos < opCount; pos++) {
			optionTexts[pos].setText(this.question.getOption(pos));
			optionTexts[pos].setLayoutParams(params);
			optionTexts[pos].setTextSize(textSize - 2);
		}
		// opCount continues from the option count, so with 2 options boxes C and D are hidden.
		for (; opCount < 4; opCount++) {
			optionLayouts[opCount].setVisibility(View.INVISIBLE);
		}
		str = this.question.getExplanation();
		// Example: "a[br][br]b" becomes "a[br]b" and then "a\nb". Without any [br], a newline is
		// added after every full-width semicolon.
		if (str.indexOf("[br]") != -1) {
			str = str.replace("[br]" + "[br]", "[br]");
			str = str.replace("[br]", "\n");
		} else {
			str = str.replace("；", "；\n");
		}
		textBody.setTextSize(textSize);
		textBody.setText(str + "\n\n");
		// With a single question (count 1), both prev and next are hidden.
		if (index == 0) {
			prevButton.setVisibility(View.INVISIBLE);
		}
		if (index == count - 1) {
			nextButton.setVisibility(View.INVISIBLE);
		}
		optionLayouts[0].setOnClickListener(this);
		optionLayouts[1].setOnClickListener(this);
		optionLayouts[2].setOnClickListener(this);
		optionLayouts[3].setOnClickListener(this);
		TextView questionFlag = (TextView) rootView
				.findViewById(R.id.questionFlag);
		// Position badge such as "3 / 10", set bold italic over its whole length.
		SpannableString ss = new SpannableString((index + 1) + " / " + count);
		ss.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, ss.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		questionFlag.setText(ss);
		questionFlag.setTextSize(textSize);
	}

	public final Button getNextButton() {
		return nextButton;
	}

	public final Button getPrevButton() {
		return prevButton;
	}

	/**
	 * Only the first click on an option counts, because selectedIndex stays set afterwards and the
	 * answer cannot be changed.
	 */
	@Override
	public final void onClick(View v) {
		if (selectedIndex == -1) {
			// The clicked box gets the selected background before its id is mapped to an option
			// index.
			v.setBackgroundResource(R.drawable.exc_option_sel);
			switch (v.getId()) {
			case R.id.questionLayoutA:
				selectedIndex = 0;
				break;
			case R.id.questionLayoutB:
				selectedIndex = 1;
				break;
			case R.id.questionLayoutC:
				selectedIndex = 2;
				break;
			case R.id.questionLayoutD:
				selectedIndex = 3;
				break;
			}
			((ScrollView) rootView.findViewById(R.id.questionScrollView))
					.scrollBy(0, AppState.screenHeight / 3);
			// The correct option's icon is always given the correct-mark background and shown. The
			// chosen option's icon is shown only when the answer is wrong, and its background is
			// not changed here.
			optionIcons[question.getCorrectIndex()]
					.setBackgroundResource(R.drawable.exc_option_correct);
			optionIcons[question.getCorrectIndex()].setVisibility(View.VISIBLE);
			if (!question.isCorrect(selectedIndex)) {
				optionIcons[selectedIndex].setVisibility(View.VISIBLE);
			}
			textBody.setVisibility(View.VISIBLE);
			rootView.invalidate();
		}
	}
}
