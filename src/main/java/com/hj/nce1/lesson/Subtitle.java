/*
 * Splits a subtitle line into English text and translation.
 */
package com.hj.nce1.lesson;

import java.lang.Character.UnicodeBlock;

public final class Subtitle{
	
	private int position    = 0 ;
	private int time        = 0 ;
	private String subTitle = "" ;
	private String translation = "";
	
	public final String getText() 
	{
		return this.subTitle ;
	}
	
	public final void setTime(int timeValue) 
	{
		this.time = timeValue ;
	}
			
	public final void parseText(String text) {		
			
		boolean textParsed = false ;
		
		// A "^" in the line wins: the text before it is the subtitle, the text after it is the
		// translation.
		int tagPosition = text.indexOf("^") ;
		
		if (tagPosition==-1) {
			
			// With no "^", the first character in a CJK or punctuation block starts the
			// translation.
			for (int i=0; i<text.length(); i++) {

				Character          currentChar = text.charAt(i) ;
				UnicodeBlock chineseBlock = UnicodeBlock.of(currentChar);

				// These blocks include general punctuation and full-width forms. Example:
				// "Hello.你好" gives "Hello." and "你好".
				if (chineseBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS 
				 || chineseBlock == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS 
				 || chineseBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				 || chineseBlock == UnicodeBlock.GENERAL_PUNCTUATION 
				 || chineseBlock == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION 
				 || chineseBlock == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ) {
					this.subTitle    = text.substring(0, i) ;
					
					if (this.subTitle.endsWith("^")) {
						this.subTitle = this.subTitle.substring(0, this.subTitle.length()-1) ;
					}
					
					translation = text.substring(i,text.length()) ;
					textParsed = true ;
					break ;
				}
			}
		}
		else {
			subTitle = text.substring(0,tagPosition) ;
			translation = text.substring(tagPosition+1) ;
			textParsed = true ;
		}
		
		// No split point found: the whole line is the subtitle and the translation keeps its
		// earlier value.
		if(!textParsed){
			this.subTitle    = text ;//英文单行
		}
	} //eof parseText
	
	public final String getTranslation() 
	{
		return translation ;
	}

	public final int getTime() 
	{
		return this.time ;
	}
	
}
