package com.hj.nce1.view;

import android.graphics.Color;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import com.hj.nce1.core.AppState;

final class PageSlideAnimator implements PageSelectListener {
   private LessonReaderView panel;

   PageSlideAnimator(LessonReaderView panel) {
      this.panel = panel;
   }

   @Override
   public final void onIndexSelected(int index) {
      // Slides from the slot of the current tab to the chosen slot; each slot is the screen
      // width divided by imageDivisor.
      int fromX = this.panel.currentTab * AppState.screenWidth / this.panel.imageDivisor;
      int toX = AppState.screenWidth * index / this.panel.imageDivisor;
      this.panel.slideAnimation = new TranslateAnimation(fromX, toX, 0.0F, 0.0F);
      this.panel.slideAnimation.setAnimationListener(new AnimationEndListener(this.panel));
      // FillAfter keeps the image at its end position after the animation finishes.
      this.panel.slideAnimation.setFillAfter(true);
      this.panel.slideAnimation.setDuration(250L);
      this.panel.logoImage.startAnimation(this.panel.slideAnimation);
      // The previous tab is stored before currentTab is overwritten so that tab's text can be
      // reset to white.
      this.panel.previousTab = this.panel.currentTab;
      this.panel.currentTab = index;
      ((TextView)this.panel.tabViews.get(this.panel.previousTab)).setTextColor(Color.WHITE);
   }
}
