package com.nd.commplatform;

public final class R {
	public static final class drawable {
		public static final int ic_launcher = 0x7f020000;
	}
	public static final class raw{
		public static final int channel = 0x7f030000;
		public static final int gamesdk = 0x7f030001;
		public static final int pt = 0x7f030002;
	}
	public static final class string {
		public static final int app_name=0x7f040000;
	}
}
