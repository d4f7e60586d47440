/*
 * Defines the rule set for the Revenue node: one rule named "revenue" with one action. The rule is
 * built once into a static array, and each definition instance then indexes it by name and wraps
 * it in a list and a rule-group factory. The definition also creates its own service handler and
 * produces SEQEngine instances, which read rulesArray directly to find the rule and its action.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue;

import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleImpl;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition,
  EngineServiceHandlerFactory {

  private RuleGroupFactory _ruleGroupFactory;

  public RuleGroupFactory getRuleGroupFactory() {
    return _ruleGroupFactory;
  }
  public EngineSignature getSignature(){
    return EngineData.__signature;
  }
  /**
   * Filled per instance in the constructor and keyed by rule name, so getRule("revenue") finds the
   * single rule and any other name returns null.
   */
  public Map<String, Rule> rules = new HashMap<String, Rule>();
  /**
   * Created once when the class loads. SEQEngine reads slot 0 of this array directly, so the order
   * of entries matters.
   */
  public static final RuleImpl<RuleProperties>[] rulesArray = createRules();
  static RuleImpl<RuleProperties>[] createRules() {
    RuleImpl[] rulesArrayTmp = new RuleImpl[1];
    // The rules must exist before their actions, because each action attaches itself to the rule
    // passed to it.
    createRuleImpls(rulesArrayTmp);
    createRuleActions(rulesArrayTmp);
    return rulesArrayTmp;
  }
  private static void createRuleImpls(RuleImpl<RuleProperties>[] rulesArrayTmp) {
    RuleProperties ruleProperties_0 = new RuleProperties();
    ruleProperties_0.ilog$002erules$002ebusiness_name = "revenue";
    ruleProperties_0.ilog$002erules$002edt = "";
    ruleProperties_0.ilog$002erules$002epackage_name = "Revenue";
    ruleProperties_0.packageExecutionName = "";
    ruleProperties_0.ruleExecutionName = "revenue";
    ruleProperties_0.ruleExecutionShortName = "revenue";
    ruleProperties_0.status = "new";
    // The constructor keys the rules map by the name given here, "revenue".
    rulesArrayTmp[0] =new RuleImpl<RuleProperties>("revenue",ruleProperties_0,"",0, 0);

  }
  /**
   * The action object is not kept here; SEQEngine later reaches it as the first entry of the
   * rule's getRuleActions.
   */
  private static void createRuleActions(Rule<RuleProperties>[] rulesArrayTmp) {
    // the action registers itself on the rule
    new FastRuleAction<RuleProperties>(rulesArrayTmp[0],"", 0);
  }

  public SEQEngineDefinition(EngineService[] engineServices) {
    super(true, engineServices);
    for(int i = 0; i < rulesArray.length; i++){
      Rule rule = rulesArray[i];
      rules.put(rule.getName(), rule);
    }
    _ruleGroupFactory = new DefaultRuleGroupFactory<RuleProperties>(rulesArray, this.getClass());
    // Arrays.asList is backed by the static array and has a fixed size.
    rulesList = Arrays.asList(rulesArray);
    // The definition passes itself as the services implementation. This runs last in the
    // constructor, and because serviceHandler is final it is set exactly once per definition.
    serviceHandler =  createServiceHandler(this);
  }

  public RuleEngine createEngine(EngineService[] engineServices) {
    return new SEQEngine(this, engineServices);
  }

  public RuleEngine createEngine() {
    // The no-argument form builds the engine with an empty services array.
    return createEngine(new EngineService[0]);
  }

  private List<Rule> rulesList;

  public Rule getRule(String name) {
    return rules.get(name);
  }

  public List<Rule> getRules() {
    return rulesList;
  }
  public final EngineServiceHandler serviceHandler;

  /**
   * An EngineServiceRuntimeException passes through as it is. Any other failure is wrapped with
   * the message "Impossible to create engine services: ", as in the engine's own
   * createServiceHandler.
   */
  public EngineServiceHandler createServiceHandler(EngineServicesImpl servicesImpl) {
    try {
      EngineServiceHandlerImpl.initServicesInDefinition(servicesImpl, this);
      return new EngineServiceHandlerImpl( servicesImpl);
    } catch (EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }
}
