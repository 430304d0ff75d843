/*
 * Book levels. Progress uses ordinal()+1 as the level number, so this order matters.
 */
package com.hj.nce1.lesson;

/**课本等级*/
public enum Level{
	NCE1,
	NCE2,
	NCE3,
	NCE4
}
