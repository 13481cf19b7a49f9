/*
 * Public-field holder for refund progress: an Info header with refund amount, pay way and service
 * phone, and a list of stage entries, each with a stage, a description and a time.
 */
package com.norsalia.users.beans;

import java.util.List;

public class PKRefundHandleBean {

	public String resultdesc;
	public String resultcode;
	public Result result;

	/**
	 * Result, Info and ListInfo are inner, non-static classes, so each instance belongs to an
	 * enclosing instance of its outer class.
	 */
	public class Result {
		public Info info;
		public List<ListInfo> list;

		public class Info{

			public String refundMoney;
			public String payWay;
			public String serviceTel;

		}
		public class ListInfo{

			public String refundStage;
			public String refundDesc;
			public String refundStageTime;

		}
	}
}
