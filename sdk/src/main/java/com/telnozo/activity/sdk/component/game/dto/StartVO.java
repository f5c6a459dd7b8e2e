/*
 * Carries an id, two counts named for joins and free plays, and the user's credits as text.
 */
package com.telnozo.activity.sdk.component.game.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@Data
public class StartVO {
    private Long id;
    private Long lastJoinNumber;

    private Long lastFreeNumber;

    private String userCredits;
}
