package com.hj.nce1.lesson;

public final class Progress{
	
	private Level level   ;
	private int phase ;
	private int startNo   ;
	private int endNo     ;
	public  String url   ;
	/**
	 * Lessons per code step, one entry for each Level in declaration order.
	 */
	private int[] divisors = {24, 16, 10, 8} ;
	
	public Progress(Level level, int phase, int startNo, int endNo, String url){
		this.level    = level ;
		this.phase    = phase ;
		this.endNo    = endNo ;
		this.startNo  = startNo ;
		this.url      = url ;
	}
	
	public final Level getLevel(){
		return this.level ;
	}
	
	/**
	 * The code is the level number times ten plus the end number divided by the level's divisor.
	 * For example, NCE2 ending at lesson 35 gives 20 + 35/16 = 22.
	 */
	public final int getCode(){  
		
		int levelNumber = level.ordinal()+1 ;
		int code   = levelNumber*10 + endNo / divisors[levelNumber-1] ;
		
		return code ;
	}
	
	public final int getStartNo(){
		return this.startNo ;
	}
	
	public final int getEndNo(){
		return this.endNo ;
	}
	
	public final int getPhase(){
		return this.phase ;
	}
	
	/**切换阶段 (0 与 1 之间)*/
	public final void togglePhase(){
		this.phase = 1 - this.phase ;
	}

}
