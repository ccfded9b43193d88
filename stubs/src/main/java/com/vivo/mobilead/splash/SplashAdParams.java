// Stand-in for vivo's ad SDK: the settings of a splash ad request, which the stand-in ad service,
// having no ad network, does not use.
package com.vivo.mobilead.splash;

public class SplashAdParams {
	public static class Builder {
		public Builder setFetchTimeout(int fetchTimeout) {
			return this;
		}

		public Builder setTitle(String title) {
			return this;
		}

		public Builder setDesc(String desc) {
			return this;
		}

		public SplashAdParams build() {
			return new SplashAdParams();
		}
	}
}
