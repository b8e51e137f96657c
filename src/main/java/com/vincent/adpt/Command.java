/*
 * Pairs a CommandIDS id with string key-value data; FitData builds these from JSON and dispatches
 * on cmdId.
 */
package com.vincent.adpt;

import java.util.HashMap;
import java.util.Map;

public class Command{
	public int cmdId = 0;
	public Map<String, String> datas = new HashMap<String, String>();

	public Command() {

	}

	public Command(int cmdId, Map<String, String>datas) {
        this.cmdId = cmdId;
        this.datas = datas;
    }
}
