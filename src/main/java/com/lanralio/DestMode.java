/*
 * Maps each target mode to one shared AbstractReq instance that builds URLs and sends requests.
 */
package com.lanralio;

// 连接目标方式。
public enum DestMode {

	// 目标为E9Cloud Http服务。
	E9_HTTP {
		@Override
		public AbstractReq getAbstractReq() {
			return http;
		}
	},
	
	// 目标为E9Cloud Https服务。
	E9_HTTPS {
		@Override
		public AbstractReq getAbstractReq() {
			return https;
		}
	};
	
	public abstract AbstractReq getAbstractReq();
	
	/**
	 * These are read only inside method bodies, so they are set before any constant's method runs.
	 */
	private static final AbstractReq http = new E9HttpReq();
	private static final AbstractReq https = new E9HttpsReq();
}
