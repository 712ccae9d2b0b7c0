// Stand-in for the Zendesk Support SDK's zendesk.core.Identity (not served on Maven Central):
// the support identity of the signed-in member.
package zendesk.core;

public interface Identity {
}
