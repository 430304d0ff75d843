/*
 * Plain data for one list row, filled by setters and read by LessonAdapter.
 */
package com.hj.nce1.lesson;

/**封装每一个自定义行对象*/
public final class LessonItem{
	
	private String title ;              
	private String imageUrl ;
	private String subtitle ;
	private String version ;
	private String downloadUrl ;
	/**
	 * Split on the first "|" only, so "a|b|c" gives first "a" and fallback "b|c".
	 */
	private String linkUrl ;
	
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
	public final String getLinkUrl(){           
		return linkUrl;
	}
	
	/**设置版本号*/                  
	public final void setVersion(String version){  
		this.version = version;
	}
	
	/**设置下载地址*/
	public final void setDownloadUrl(String downloadUrl){  
		this.downloadUrl = downloadUrl;
	}
	
	/**设置点击时打开的链接*/
	public final void setLinkUrl(String linkUrl){  
		this.linkUrl = linkUrl;
	}
}
