package com.priterio.pyxis.ui.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One CTA row of "ctadata", filled by CtaSection and shown by CtaAdapter.
 */
@Setter
public class CtaItem {
	@Getter private String ctaNo;
	@Getter private String title;
	@Getter private String url;
	@Getter private String packageName;
	@Getter private String image;
	private String appId;
	@Getter private String comment;
	private String gubun;
}
