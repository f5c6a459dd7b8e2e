/*
 * Adds a minimum score to the inherited form fields, and equality also compares the superclass
 * fields.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class AnswerVO extends SubjectFormVO {
    private Long minScore;
}
