package com.hj.nce1.lesson;

public final class Progress{
	
	private Level level   ;
	private int phase ;
	private int total     ;
	private int position  ;
	public  String label ;
	/**
	 * Lessons per code step, one entry for each Level in declaration order.
	 */
	private int[] divisors = {24, 16, 10, 8} ;
	
	public Progress(Level levelIdx, int phaseIdx, int t_total, int t_position, String lbl){
		this.level    = levelIdx ;
		this.phase    = phaseIdx ;
		this.position = t_position ;
		this.total    = t_total    ;
		this.label    = lbl ;
	}
	
	public final Level getLevel(){
		return this.level ;
	}
	
	/**
	 * The code is the level number times ten plus position divided by the level's divisor. For
	 * example, NCE2 at position 35 gives 20 + 35/16 = 22.
	 */
	public final int getCode(){  
		
		int levelNumber = level.ordinal()+1 ;
		int code   = levelNumber*10 + position / divisors[levelNumber-1] ;
		
		return code ;
	}
	
	public final int getTotal(){
		return this.total ;
	}
	
	public final int getPosition(){
		return this.position ;
	}
	
	public final int getPhase(){
		return this.phase ;
	}
	
	/**切换阶段 (0 与 1 之间)*/
	public final void togglePhase(){
		this.phase = 1 - this.phase ;
	}

}
