package com.selviNor.selviNor.dto.meet;

import java.util.List;

public class MeetConversationListDTO {

    /**
     * Null, not empty, when "data" is absent.
     */
    private List<MeetConversationDTO> data;

    public List<MeetConversationDTO> getData() {
        return data;
    }

}
