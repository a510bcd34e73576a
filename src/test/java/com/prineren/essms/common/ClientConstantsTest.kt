/*
 * Pins this build's client settings: one domain, partner Essms, AirPay paid sequentially, no
 * social links, four features off and both academic-content options on.
 */
package com.prineren.essms.common

import com.prineren.essms.modules.login.model.DomainItem
import com.prineren.shared.models.PartnerItem
import com.prineren.shared.models.PaymentMethod
import com.prineren.shared.models.PaymentMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ClientConstantsTest {
    @Test
    fun kpsSettings() {
        // Exactly one domain; any extra entry or a changed name or host breaks the equality.
        assertEquals(listOf(DomainItem("Alder Community Academy", "www.alder-academy.example")), ClientConstants.domains)
        assertEquals(PartnerItem.Essms, ClientConstants.partner)
        assertEquals(PaymentMethod.AirPay, ClientConstants.getPaymentMethod())
        assertEquals(PaymentMode.Sequential, ClientConstants.getPaymentMode())
        assertNull(ClientConstants.getSocialLinks())
        // The assertion breaks if any one of the four flags is true.
        assertFalse(ClientConstants.showBlueBackground() || ClientConstants.showWelcomeDialog() ||
            ClientConstants.showEnquiryView() || ClientConstants.isAllowedToPayExamFees())
        // Both academic-content options must be on.
        assertTrue(ClientConstants.canStudentReplyBackInAcademicContent() && ClientConstants.isMarkRequiredInAcademicContent())
    }
}
