/*
 * Defines the rule set for the "Tiers" sequential engine and creates engines that run it. When the
 * class loads, the static block builds a one-element rule array. Its only rule is named "Tiers"
 * and gets six actions. Each constructor then indexes that shared array by rule name, wraps it in
 * a rule group factory and a list view, and builds its service handler last. createEngine turns
 * the definition into SEQEngine instances, which ask it for their rule group and signature.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers;

import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleImpl;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements
    com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition, EngineServiceHandlerFactory {
  /**
   * Built from rulesArray in the constructor; engines created from this definition take their full
   * rule group from it.
   */
  private RuleGroupFactory _ruleGroupFactory;
  /**
   * Maps rule name to rule, filled once in the constructor; getRule returns null for a name that
   * is not a key.
   */
  public Map<String, com.ibm.rules.engine.ruledef.runtime.Rule> rules;
  // list of rule implementation :
  public static final RuleImpl<RuleProperties>[] rulesArray;
  private List<Rule> rulesList;
  public final EngineServiceHandler serviceHandler;

  public RuleGroupFactory getRuleGroupFactory() {
    return _ruleGroupFactory;
  }

  public EngineSignature getSignature() {
    return EngineData.__signature;
  }

  public SEQEngineDefinition(EngineService[] engineServices) {
    super(true, engineServices);
    this.rules = new HashMap<>();
    com.ibm.rules.engine.ruledef.runtime.Rule ruleImpl = null;
    // With the single-slot array this stores one entry, keyed "Tiers".
    for (int i = 0; i < rulesArray.length; i++) {
      ruleImpl = rulesArray[i];
      if (ruleImpl == null || ruleImpl instanceof com.ibm.rules.engine.ruledef.runtime.Rule) {
        this.rules.put(ruleImpl.getName(), ruleImpl);
      }
    }
    this._ruleGroupFactory = new DefaultRuleGroupFactory<RuleProperties>(rulesArray, getClass());
    // Arrays.asList gives a fixed-size view backed by rulesArray, so getRules callers cannot add
    // or remove entries.
    this.rulesList = Arrays.asList(rulesArray);
    // Runs after rules, the factory and the list are set, and passes this definition itself as the
    // service set.
    this.serviceHandler = this.createServiceHandler(this);
  }

  static {
    rulesArray = createRules();
  }

  public RuleEngine createEngine(EngineService[] engineServices) {
    return new SEQEngine(this, engineServices);
  }

  public RuleEngine createEngine() {
    // An empty service array, not null, so the engine is built with no extra services.
    return createEngine(new EngineService[0]);
  }

  public com.ibm.rules.engine.ruledef.runtime.Rule getRule(String ruleName) {
    return rules.get(ruleName);
  }

  /**
   * Fills slot 0 with the "Tiers" rule and its properties, with status "new" and an empty package
   * execution name.
   */
  private static void createRules_0(RuleImpl<RuleProperties>[] destination) {
    RuleProperties properties = new RuleProperties();
    properties.ilog$002erules$002ebusiness_name = "Tiers";
    properties.ilog$002erules$002edt = "Tiers";
    properties.ilog$002erules$002epackage_name = "Tiers";
    properties.packageExecutionName = "";
    properties.ruleExecutionName = "Tiers";
    properties.ruleExecutionShortName = "Tiers";
    properties.status = "new";
    destination[0] = new RuleImpl<RuleProperties>("Tiers", properties, "", 0, 0);
  }

  /**
   * Rules must exist before actions, because createRuleActions0 reads ruleArray[0]; swapping the
   * two calls would pass null to each action.
   */
  static RuleImpl<RuleProperties>[] createRules() {
    // Create rules array parts :
    RuleImpl[] ruleImples = {null};
    createRules_0(ruleImples); // list of rule
    createRuleActions0(ruleImples); // list of rule action

    return ruleImples;
  }

  /**
   * Lets EngineServiceRuntimeException pass through unchanged and wraps any other exception in
   * one, so callers see a single unchecked type.
   */
  public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
    try {
      EngineServiceHandlerImpl.initServicesInDefinition(engineServices, this);
      return new EngineServiceHandlerImpl(engineServices);
    } catch (EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

  /**
   * Creates six actions for rule 0, labelled "1" to "6" with indices 0 to 5; no reference to them
   * is kept here.
   */
  private static void createRuleActions0(Rule<RuleProperties>[] ruleArray) {
    // Create rule action for ruleArray[0]
    new FastRuleAction<RuleProperties>(ruleArray[0],"1",0);
    new FastRuleAction<RuleProperties>(ruleArray[0],"2",1);
    new FastRuleAction<RuleProperties>(ruleArray[0],"3",2);
    new FastRuleAction<RuleProperties>(ruleArray[0],"4",3);
    new FastRuleAction<RuleProperties>(ruleArray[0],"5",4);
    new FastRuleAction<RuleProperties>(ruleArray[0],"6",5);

  }

  public List<Rule> getRules() {
    return rulesList;
  }

}
