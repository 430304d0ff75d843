/*
 * One multiple-choice question. Lesson fills its options, correct slot and explanation directly
 * through package access.
 */
package com.hj.nce1.lesson;

public final class Question{
	
	private String text             ;
	/**
	 * Also sets the options array length, since the constructor allocates that array before
	 * setOptionCount can run.
	 */
	private int  optionCount = 4    ;
	String[]     options            ;
	/**
	 * -1 means no slot is correct until Lesson sets it, so isCorrect is false for every valid
	 * slot.
	 */
	int          correctIndex = -1  ;
	String       explanation        ;

	public Question(String text){
		this.text    = text ;
		this.options = new String[optionCount] ;
	}
	
	public final int getOptionCount(){
		return optionCount ;
	}
	
	public final void setOptionCount(int t_optionCount){
		optionCount = t_optionCount ;
	}

	public final String getText(){
		return text ;
	}

	public final String getOption(int position){
		return options[position] ;
	}
	
	public final String getExplanation(){
		return this.explanation ;
	}

	public final boolean isCorrect(int pos)
	{
		return correctIndex == pos ;
	}

	public final int getCorrectIndex(){
		return this.correctIndex ;
	}
}
