/*
 * Holds the reader's font, text size, alignment, line spacing and play mode, reads them from the
 * private "Settings" preferences and edits them in a dialog. createDialog must run before
 * showDialog, because showDialog uses the views that createDialog looks up; isDialogCreated
 * reports whether it has run. showDialog reloads the stored values into the fields, radio buttons
 * and seek bars. Clicks and seek-bar moves then change only the fields, until saving writes all
 * five keys, calls the reader's refreshSettings and dismisses the dialog. The getters return the
 * fields as they stand, whether saved or not.
 */
package com.hj.nce1.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import com.hj.nce1.R;
import com.hj.nce1.core.AppState;
import com.hj.nce1.core.DigitBitmaps;
import com.hj.nce1.core.FontSizes;
import com.hj.nce1.core.StateDrawables;

public final class TextSettingsDialog implements OnClickListener, OnSeekBarChangeListener {
   /**
    * Index 0 to 2 into alignGravities; it is stored under the "align" key.
    */
   private int align;
   Dialog dialog;
   private TextView titleText;
   private TextView textSizeLabel;
   private TextView lineSpacingLabel;
   private Context context;
   private SharedPreferences prefs;
   private Editor editor;
   private View contentView;
   private TextView previewText;
   private SeekBar textSizeBar;
   private SeekBar lineSpacingBar;
   private LessonReaderView reader;
   private int fontIndex;
   /**
    * Index of the button now drawn as selected (radio1); each setter uses it to reset that button
    * before it moves the mark.
    */
   private int alignIndex;
   private int playModeIndex;
   /**
    * Each group has three radio buttons whose index matches typefaces and alignGravities.
    */
   Button[] alignButtons = new Button[3];
   Button[] fontButtons = new Button[3];
   Button[] playModeButtons = new Button[3];
   private TextView[] playModeLabels = new TextView[3];
   private TextView[] fontLabels = new TextView[3];
   private TextView[] alignLabels = new TextView[3];
   private Button saveButton;
   private Button resetButton;
   private Button cancelButton;
   private Typeface[] typefaces = new Typeface[3];
   private int[] alignGravities = new int[3];
   private int playMode;
   private int font;
   private int defaultTextSize;
   private int textSize;
   private int lineSpacing;
   private int defaultLineSpacing;
   private final int baseValue = 0;
   private Typeface typeface;
   private int alignGravity;

   public TextSettingsDialog(Context context, LessonReaderView reader) {
      this.reader = reader;
      this.context = context;
      // One editor is taken here and reused by every saveSettings call.
      this.prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
      this.editor = this.prefs.edit();
      this.defaultTextSize = FontSizes.getDefaultSize();
      // default line spacing grows with the screen width
      int width = AppState.screenWidth;
      // The default spacing steps up with screen width; for example, 480 px gives 7 and 1080 px
      // gives 13.
      if(width <= 240) {
         this.defaultLineSpacing = 0;
      } else if(width <= 320) {
         this.defaultLineSpacing = 5;
      } else if(width <= 480) {
         this.defaultLineSpacing = 7;
      } else if(width <= 540) {
         this.defaultLineSpacing = 9;
      } else if(width <= 800) {
         this.defaultLineSpacing = 11;
      } else {
         this.defaultLineSpacing = 13;
      }

      // The stored font and align values are used directly as array indexes below, so a value
      // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
      this.playMode = this.prefs.getInt("playMode", 0);
      this.font = this.prefs.getInt("font", 0);
      this.textSize = this.prefs.getInt("textSize", this.defaultTextSize);
      this.lineSpacing = this.prefs.getInt("lineSpacing", this.defaultLineSpacing);
      this.align = this.prefs.getInt("align", 0);
      this.typefaces[0] = Typeface.SANS_SERIF;
      this.typefaces[1] = Typeface.SERIF;
      this.typefaces[2] = Typeface.MONOSPACE;
      // left, center, right gravities
      this.alignGravities[0] = Gravity.LEFT;
      this.alignGravities[1] = Gravity.CENTER;
      this.alignGravities[2] = Gravity.RIGHT;
      this.typeface = this.typefaces[this.font];
      this.alignGravity = this.alignGravities[this.align];
   }

   /**
    * The old button is reset to radio2 before the index moves, so only the new choice keeps
    * radio1; the value is persisted only by saveSettings.
    */
   private void setPlayMode(int index) {
      this.playModeButtons[this.playModeIndex].setBackgroundResource(R.drawable.radio2);
      this.playModeIndex = index;
      this.playModeButtons[this.playModeIndex].setBackgroundResource(R.drawable.radio1);
      this.playMode = index;
   }

   /**
    * Unlike the other setters, this one also applies the chosen typeface to the preview text at
    * once.
    */
   private void setFont(int index) {
      this.fontButtons[this.fontIndex].setBackgroundResource(R.drawable.radio2);
      this.fontIndex = index;
      this.fontButtons[this.fontIndex].setBackgroundResource(R.drawable.radio1);
      this.font = index;
      this.typeface = this.typefaces[index];
      this.previewText.setTypeface(this.typeface);
      this.previewText.invalidate();
   }

   /**
    * Only the field and the gravity change; the preview text's gravity is left as it is.
    */
   private void setAlign(int index) {
      this.alignButtons[this.alignIndex].setBackgroundResource(R.drawable.radio2);
      this.alignIndex = index;
      this.alignButtons[this.alignIndex].setBackgroundResource(R.drawable.radio1);
      this.align = index;
      this.alignGravity = this.alignGravities[index];
   }

   /**
    * clear() removes every key in the "Settings" file before the five values are written. commit()
    * writes synchronously, so refreshSettings runs after the new values are stored.
    */
   final void saveSettings() {
      this.editor.clear();
      this.editor.putInt("font", this.font);
      this.editor.putInt("textSize", this.textSize);
      this.editor.putInt("align", this.align);
      this.editor.putInt("lineSpacing", this.lineSpacing);
      this.editor.putInt("playMode", this.playMode);
      this.editor.commit();
      this.reader.refreshSettings();
      this.dialog.dismiss();
   }

   /**
    * Inflates the layout, sizes it and scales the background to the screen, looks up every control
    * and registers this object as the single click and seek-bar listener.
    */
   public final void createDialog(Context context) {
      this.contentView = View.inflate(context, R.layout.setting, null);
      // 320 by 360 are raw pixel sizes, not density-scaled.
      LayoutParams params = new LayoutParams(320, 360);
      this.contentView.setLayoutParams(params);
      this.dialog = new Dialog(context, R.style.dialog);
      Bitmap background = BitmapFactory.decodeResource(context.getResources(), R.drawable.setting_back);
      // The background is scaled to 70% of the screen height and 95% of its width before it is
      // set.
      background = DigitBitmaps.scaleBitmap(background, (int)(AppState.screenHeight * 0.7D), (int)(AppState.screenWidth * 0.95D));
      this.contentView.setBackgroundDrawable(new BitmapDrawable(background));
      this.textSizeBar = (SeekBar)this.contentView.findViewById(R.id.textsize_seekbar);
      this.lineSpacingBar = (SeekBar)this.contentView.findViewById(R.id.linespacing_seekbar);
      this.previewText = (TextView)this.contentView.findViewById(R.id.font);
      this.titleText = (TextView)this.contentView.findViewById(R.id.align);
      this.textSizeLabel = (TextView)this.contentView.findViewById(R.id.textsize);
      this.lineSpacingLabel = (TextView)this.contentView.findViewById(R.id.linespacing);
      this.fontButtons[0] = (Button)this.contentView.findViewById(R.id.radio0);
      this.fontButtons[1] = (Button)this.contentView.findViewById(R.id.radio1);
      this.fontButtons[2] = (Button)this.contentView.findViewById(R.id.radio2);
      this.fontLabels[0] = (TextView)this.contentView.findViewById(R.id.radio0_text);
      this.fontLabels[1] = (TextView)this.contentView.findViewById(R.id.radio1_text);
      this.fontLabels[2] = (TextView)this.contentView.findViewById(R.id.radio2_text);
      this.alignButtons[0] = (Button)this.contentView.findViewById(R.id.radio3);
      this.alignButtons[1] = (Button)this.contentView.findViewById(R.id.radio4);
      this.alignButtons[2] = (Button)this.contentView.findViewById(R.id.radio5);
      this.alignLabels[0] = (TextView)this.contentView.findViewById(R.id.radio3_text);
      this.alignLabels[1] = (TextView)this.contentView.findViewById(R.id.radio4_text);
      this.alignLabels[2] = (TextView)this.contentView.findViewById(R.id.radio5_text);
      this.playModeButtons[0] = (Button)this.contentView.findViewById(R.id.radio6);
      this.playModeButtons[1] = (Button)this.contentView.findViewById(R.id.radio7);
      this.playModeButtons[2] = (Button)this.contentView.findViewById(R.id.radio8);
      this.playModeLabels[0] = (TextView)this.contentView.findViewById(R.id.radio6_text);
      this.playModeLabels[1] = (TextView)this.contentView.findViewById(R.id.radio7_text);
      this.playModeLabels[2] = (TextView)this.contentView.findViewById(R.id.radio8_text);
      this.saveButton = (Button)this.contentView.findViewById(R.id.setting_sure);
      this.resetButton = (Button)this.contentView.findViewById(R.id.setting_default);
      this.cancelButton = (Button)this.contentView.findViewById(R.id.setting_cancel);
      this.saveButton.setBackgroundDrawable(StateDrawables.createButtonBackground(context, R.drawable.button_save, R.drawable.button_save2));
      this.resetButton.setBackgroundDrawable(StateDrawables.createButtonBackground(context, R.drawable.button_default, R.drawable.button_default2));
      this.cancelButton.setBackgroundDrawable(StateDrawables.createButtonBackground(context, R.drawable.dialog_cancel, R.drawable.dialog_cancel2));
      this.textSizeBar.setOnSeekBarChangeListener(this);
      this.lineSpacingBar.setOnSeekBarChangeListener(this);

      // Labels get the same listener as their buttons, so tapping a label selects that option.
      for(int i = 0; i < 3; ++i) {
         this.fontButtons[i].setOnClickListener(this);
         this.fontLabels[i].setOnClickListener(this);
         this.alignButtons[i].setOnClickListener(this);
         this.alignLabels[i].setOnClickListener(this);
         this.playModeButtons[i].setOnClickListener(this);
         this.playModeLabels[i].setOnClickListener(this);
      }

      this.saveButton.setOnClickListener(this);
      this.resetButton.setOnClickListener(this);
      this.cancelButton.setOnClickListener(this);
      this.dialog.setContentView(this.contentView);
      // Key events for the dialog go to a BackKeyListener that holds this object.
      this.dialog.setOnKeyListener(new BackKeyListener(this));
   }

   /**
    * contentView is assigned only in createDialog, so this stays false until that call.
    */
   public final boolean isDialogCreated() {
      return this.contentView != null;
   }

   /**
    * Reloading from preferences discards any field changes made in an earlier session that was
    * cancelled.
    */
   public final void showDialog() {
      this.font = this.prefs.getInt("font", 0);
      this.textSize = this.prefs.getInt("textSize", this.defaultTextSize);
      this.lineSpacing = this.prefs.getInt("lineSpacing", this.defaultLineSpacing);
      this.playMode = this.prefs.getInt("playMode", 0);
      this.align = this.prefs.getInt("align", 0);
      this.typeface = this.typefaces[this.font];
      this.previewText.setTypeface(this.typeface);
      // Only the stored choice is marked radio1 here; the other buttons keep whatever drawable
      // they had, and cancel and reset clear them to radio2.
      this.fontButtons[this.font].setBackgroundResource(R.drawable.radio1);
      this.fontIndex = this.font;
      this.alignIndex = this.align;
      this.alignGravity = this.alignGravities[this.align];
      this.alignButtons[this.align].setBackgroundResource(R.drawable.radio1);
      this.playModeButtons[this.playMode].setBackgroundResource(R.drawable.radio1);
      this.playModeIndex = this.playMode;
      // seek bar progress is ten times the value; text size starts at 10
      this.textSizeBar.setMax(120);
      this.lineSpacingBar.setMax(180);
      this.textSizeBar.setProgress((this.textSize - 10) * 10);
      this.lineSpacingBar.setProgress(this.lineSpacing * 10);
      this.previewText.setText(R.string.font);
      this.titleText.setGravity(Gravity.CENTER);
      this.titleText.setText(R.string.alignMode);
      // The size label is drawn 5 units smaller than the size it names.
      this.textSizeLabel.setTextSize(this.textSize - 5);
      StringBuilder sb = new StringBuilder(this.context.getResources().getString(R.string.size));
      this.textSizeLabel.setText(sb + String.valueOf(this.textSize));
      this.textSizeLabel.setHeight(30);
      StringBuilder builder = new StringBuilder(this.context.getResources().getString(R.string.lineSpacing));
      this.lineSpacingLabel.setText(builder + String.valueOf(this.lineSpacing));
      this.dialog.show();
   }

   public final Typeface getTypeface() {
      return this.typeface;
   }

   public final int getPlayMode() {
      return this.playMode;
   }

   public final int getTextSize() {
      return this.textSize;
   }

   public final int getAlignGravity() {
      return this.alignGravity;
   }

   public final int getLineSpacing() {
      return this.lineSpacing;
   }

   /**
    * Each option button and its label share one case, so both lead to the same setter.
    */
   @Override
   public final void onClick(View view) {
      int i = 0;
      switch(view.getId()) {
      case R.id.radio0:
      case R.id.radio0_text:
         this.setFont(0);
         break;
      case R.id.radio1:
      case R.id.radio1_text:
         this.setFont(1);
         break;
      case R.id.radio2:
      case R.id.radio2_text:
         this.setFont(2);
         break;
      case R.id.radio3:
      case R.id.radio3_text:
         this.setAlign(0);
         break;
      case R.id.radio4:
      case R.id.radio4_text:
         this.setAlign(1);
         break;
      case R.id.radio5:
      case R.id.radio5_text:
         this.setAlign(2);
         break;
      case R.id.radio6:
      case R.id.radio6_text:
         this.setPlayMode(0);
         break;
      case R.id.radio7:
      case R.id.radio7_text:
         this.setPlayMode(1);
         break;
      case R.id.radio8:
      case R.id.radio8_text:
         this.setPlayMode(2);
         break;
      // Resets fields and radio marks to index 0 and the defaults without saving. setProgress
      // fires onProgressChanged, which recomputes textSize; defaultTextSize 16 gives progress 60,
      // and 60 / 10 + 10 gives 16 again.
      case R.id.setting_default:
         // SANS_SERIF and LEFT are the entries at index 0 of typefaces and alignGravities, which
         // match font 0 and align 0 set below.
         this.typeface = Typeface.SANS_SERIF;
         this.previewText.setTypeface(this.typeface);
         this.textSize = this.defaultTextSize;
         this.lineSpacing = this.defaultLineSpacing;
         this.alignGravity = Gravity.LEFT;

         for(int j = 0; j < 3; ++j) {
            this.fontButtons[j].setBackgroundResource(R.drawable.radio2);
            this.alignButtons[j].setBackgroundResource(R.drawable.radio2);
            this.playModeButtons[j].setBackgroundResource(R.drawable.radio2);
         }

         this.fontButtons[0].setBackgroundResource(R.drawable.radio1);
         this.alignButtons[0].setBackgroundResource(R.drawable.radio1);
         this.playModeButtons[0].setBackgroundResource(R.drawable.radio1);
         this.playMode = 0;
         this.font = 0;
         this.align = 0;
         this.fontIndex = 0;
         this.alignIndex = 0;
         this.playModeIndex = 0;
         this.lineSpacingBar.setProgress(this.defaultLineSpacing * 10);
         this.textSizeBar.setProgress(this.defaultTextSize * 10 - 100);
         break;
      case R.id.setting_sure:
         this.saveSettings();
         break;
      case R.id.setting_cancel:
         // After cancel the fields keep their edited values until showDialog reloads them, so the
         // getters can return unsaved values in between.
         this.dialog.cancel();

         // Clearing every mark lets the next showDialog mark only the stored choices.
         for(; i < 3; ++i) {
            this.fontButtons[i].setBackgroundResource(R.drawable.radio2);
            this.alignButtons[i].setBackgroundResource(R.drawable.radio2);
            this.playModeButtons[i].setBackgroundResource(R.drawable.radio2);
         }
         break;
      default:
         break;
      }

   }

   /**
    * Runs for programmatic setProgress calls as well as drags, because fromUser is not checked.
    * Integer division drops the remainder; for example, progress 85 gives text size 18 and
    * progress 73 gives spacing 7.
    */
   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      if(bar == this.textSizeBar) {
         this.textSize = progress / 10 + 10;
         // A capacity of 2 is only the starting size; the builder grows as text is appended.
         StringBuilder sb = new StringBuilder(2);
         sb.append(this.context.getResources().getString(R.string.size));
         sb.append(this.textSize);
         this.textSizeLabel.setText(sb.toString());
         this.textSizeLabel.setTextSize(this.textSize - 5);
         this.textSizeLabel.invalidate();
      } else if(bar == this.lineSpacingBar) {
         this.lineSpacing = progress / 10;
         StringBuilder sb = new StringBuilder(2).append(this.context.getResources().getString(R.string.lineSpacing));
         sb.append(this.lineSpacing);
         this.lineSpacingLabel.setText(sb.toString());
         this.lineSpacingLabel.invalidate();
      }
   }

   /**
    * Only the progress value matters, so the start of a touch needs no handling.
    */
   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
   }

   /**
    * Values are already applied in onProgressChanged, so the end of a touch needs no handling.
    */
   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
   }
}
