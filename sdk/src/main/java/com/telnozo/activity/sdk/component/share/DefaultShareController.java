/*
 * Serves an activity's share page, with the share form supplied by a subclass through getForm. get
 * returns the form's title, subtitle and image along with the share URL for the "index" page.
 * index checks the redirect target and records the invitation for shareId. On a first invitation
 * it hands a prize draw for the sharer to the thread pool, then redirects. record returns what
 * ShareApi.findInvitationRecord yields.
 */
package com.telnozo.activity.sdk.component.share;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.ThreadPoolApi;
import com.telnozo.activity.sdk.common.prize.PrizeApi;
import com.telnozo.activity.sdk.common.prize.dto.PrizeRequestDTO;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.share.dto.InvitationDTO;
import com.telnozo.activity.sdk.component.share.dto.ShareDTO;
import com.telnozo.activity.sdk.component.share.dto.ShareForm;
import com.telnozo.activity.sdk.component.share.dto.ShareVO;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 参与者：邀请人
 * 奖励发放：参与者
 */
public abstract class DefaultShareController{

  private static final Logger log = LoggerFactory.getLogger(DefaultShareController.class);

  /**
   * 每次需要实现动态的获取表单，邀请好友助力活动。
   * @return
   */
  protected abstract ShareForm getForm();

  @Autowired
  private ShareApi shareApi;

  @Autowired
  private ThreadPoolApi threadPoolApi;

  @Autowired
  private PrizeApi prizeStrategyApi;

  /**
   * 返回分享表单信息和分享链接
   * @return
   */
  @GetMapping
  public ShareVO get(SdkContext ctx){
    // The page key matches the one isRedirectAllowed uses, so this URL's host is the host that
    // index accepts for absolute redirect targets.
    String url = shareApi.getShareUrl(ctx, "index");
    ShareVO vo = new ShareVO();
    vo.setShareTitle(getForm().getShareTitle());
    vo.setShareSubTitle(getForm().getShareSubTitle());
    vo.setShareImage(getForm().getShareImage());
    vo.setShareUrl(url);
    return vo;
  }

  /**
   * 点击分享回落页面；
   * 添加邀请记录，如果是首次邀请，异步给分享人赠送奖励，
   * 然后重定向到 to
   *
   * @param shareId
   */
  @GetMapping("index")
  public void index(SdkContext ctx, @RequestParam Long shareId, @RequestParam String to) throws Exception {
      // The target check runs before addInvitationRecord, so to is validated ahead of any write
      // and ahead of the redirect.
      AssertUtils.isFalse(isRedirectAllowed(ctx, to), "跳转地址不合法");
      final InvitationDTO add = shareApi.addInvitationRecord(ctx, shareId);
      // Only a first invitation schedules the sharer's reward; repeat clicks just redirect.
      if(add.isFirst()){
          //奖励调度
          threadPoolApi.execute(new Runnable() {
              @Override
              public void run() {
                  PrizeRequestDTO prizeRequest = new PrizeRequestDTO();
                  prizeRequest.setPrizes(getForm().getSharePrizes());
                  // The draw is for the sharer, so the user ID on this same ctx object is replaced
                  // with the sharer's before the call.
                  ctx.setUserID(add.getShareUserId());
                  prizeStrategyApi.randomPrizeSync(ctx, prizeRequest);
              }
          });
      }
      // Runs without waiting for the pooled task, whether or not a reward was scheduled.
      ctx.getHttpServletResponse().sendRedirect(to);
  }

  /**
   * 跳转地址只能是站内相对路径，或与分享链接同域名的 http(s) 地址
   */
  private boolean isRedirectAllowed(SdkContext ctx, String to) {
      if (to == null) {
          return false;
      }
      URI target;
      try {
          target = new URI(to.trim());
      } catch (URISyntaxException e) {
          return false;
      }
      // No scheme and no authority means a relative path such as /page?x=1, which passes without
      // asking ShareApi. A scheme-relative //host/path has an authority, falls through to the
      // scheme test and fails there.
      if (target.getScheme() == null && target.getRawAuthority() == null) {
          return true;
      }
      String scheme = target.getScheme();
      if (scheme == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
          return false;
      }
      String host = target.getHost();
      if (host == null) {
          return false;
      }
      String shareUrl = shareApi.getShareUrl(ctx, "index");
      if (shareUrl == null) {
          return false;
      }
      try {
          String shareHost = new URI(shareUrl.trim()).getHost();
          // Hosts are compared ignoring case, and ports and schemes are not compared, so an https
          // target on the share host passes even if the share URL is http.
          return shareHost != null && shareHost.equalsIgnoreCase(host);
      } catch (URISyntaxException e) {
          return false;
      }
  }

  /**
   * 查询分享好友列表。
   *
   * @return
   */
  @GetMapping
  public List<ShareDTO> record(SdkContext ctx) throws Exception {
      return shareApi.findInvitationRecord(ctx);
  }
}
