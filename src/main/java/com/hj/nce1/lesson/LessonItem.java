package com.hj.nce1.lesson;

/**封装每一个自定义行对象*/
public final class LessonItem{
	
	private String title ;              
	private String imageUrl ;
	private String subtitle ;
	private String link ;
	private String note ;
	private String extra ;
	
	/**获取课名*/
	public final String getTitle(){  
		return title;
	}
	/**设置课名*/
	public final void setTitle(String title){  
		this.title = title;
	}
		
	/**图标链接地址*/
	public final String getImageUrl(){  
		return imageUrl;
	}
	/**设置图标链接地址*/
	public final void setImageUrl(String imageUrl){  
		this.imageUrl = imageUrl;
	}
		
	/**副标题或说明*/
	public final String getSubtitle(){                          
		return subtitle;
	}
	/**设置副标题*/
	public final void setSubtitle(String subtitle){  
		this.subtitle = subtitle;
	}	
	
	/**点击时打开的链接，备用地址以 | 分隔*/
	public final String getExtra(){           
		return extra;
	}
	
	/**设置链接*/                  
	public final void setLink(String link){  
		this.link = link;
	}
	
	/**设置描述内容*/
	public final void setNote(String note){  
		this.note = note;
	}
	
	/**设置点击时打开的链接*/
	public final void setExtra(String extra){  
		this.extra = extra;
	}
}
