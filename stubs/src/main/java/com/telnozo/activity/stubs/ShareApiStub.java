/*
 * 活动平台的替身（stand-in）：分享组件，每个用户一个分享 id，按分享人记下邀请到的好友。
 */
package com.telnozo.activity.stubs;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.share.ShareApi;
import com.telnozo.activity.sdk.component.share.dto.InvitationDTO;
import com.telnozo.activity.sdk.component.share.dto.ShareDTO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class ShareApiStub implements ShareApi {

    @Autowired
    private Platform platform;

    @Value("${stubs.share-url}")
    private String shareUrl;

    private final Map<String, Long> shareIds = new ConcurrentHashMap<>();

    private final Map<Long, String> sharers = new ConcurrentHashMap<>();

    private final Map<String, List<ShareDTO>> invited = new ConcurrentHashMap<>();

    @Override
    public synchronized Long getShareId(SdkContext ctx) {
        String user = platform.user(ctx);
        if (!shareIds.containsKey(user)) {
            long id = sharers.size() + 1L;
            shareIds.put(user, id);
            sharers.put(id, user);
        }
        return shareIds.get(user);
    }

    @Override
    public String getShareUrl(SdkContext ctx, String page) {
        return shareUrl + "/" + page + "?shareId=" + getShareId(ctx);
    }

    /**
     * 访问者不是分享人且第一次来时记下，并算作首次邀请
     */
    @Override
    public synchronized InvitationDTO addInvitationRecord(SdkContext ctx, Long shareId) {
        String sharer = sharers.get(shareId);
        AssertUtils.isNull(sharer, "分享不存在");
        String visitor = platform.user(ctx);
        List<ShareDTO> records = invited.computeIfAbsent(sharer, user -> new ArrayList<>());
        InvitationDTO invitation = new InvitationDTO();
        invitation.setShareUserId(sharer);
        invitation.setFirst(!visitor.equals(sharer) && records.stream().noneMatch(record -> record.getUserId().equals(visitor)));
        if (invitation.isFirst()) {
            ShareDTO record = new ShareDTO();
            record.setUserId(visitor);
            record.setTime(new Date());
            records.add(record);
        }
        return invitation;
    }

    @Override
    public synchronized List<ShareDTO> findInvitationRecord(SdkContext ctx) {
        return new ArrayList<>(invited.getOrDefault(platform.user(ctx), List.of()));
    }

    @Override
    public String getShareUrl(SdkContext ctx, String page, String params) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean getInvitationResult(SdkContext ctx) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getPreviewUrl(SdkContext ctx, String page) {
        throw new UnsupportedOperationException();
    }
}
