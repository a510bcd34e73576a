/*
 * Holds no state; the settings test expects getSocialLinks() to be null.
 */
package com.prineren.shared.models

class SocialItem
