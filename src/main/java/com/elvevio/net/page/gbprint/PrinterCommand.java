/*
 * Lists three printer command sets as constants: ESC, TSC and CPCL.
 */
package com.elvevio.net.page.gbprint;

public enum PrinterCommand {
	ESC,TSC,CPCL;
}
